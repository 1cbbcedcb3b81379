/*
 * Lets tests run without native code: Robolectric swaps onGameCall for a method that appends to
 * one static list, which GameJavaHelperTest empties before each test.
 */
package org;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's C++ side behind the native GamePlayHelper.onGameCall: keeps the calls
 * it gets, in order, as "eventPlay,arg1,arg2".
 */
@Implements(GamePlayHelper.class)
public class ShadowGamePlayHelper {
    /**
     * Static and never cleared in this class, so it keeps growing across tests unless a caller
     * clears it.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onGameCall(int eventPlay, int arg1, int arg2) {
        calls.add(eventPlay + "," + arg1 + "," + arg2);
    }
}
