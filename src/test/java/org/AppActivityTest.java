/*
 * Robolectric test that runs AppActivity through full start-up, checks that the helper's static
 * fields point at it, then checks that the back key is absorbed while the quit view is open and
 * closes the activity once the view is shut.
 */
package org;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.dreamgame.FruitSplashCpp.R;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsTheHelpersAndBackFallsThroughUnlessTheQuitViewShows() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // These statics are expected to be set as a side effect of onCreate building
        // GameJavaHelper.
        assertTrue(GameJavaHelper.mainAct == activity);
        assertNotNull(GameJavaHelper.sPlayHelper);
        assertNotNull(GameJavaHelper.sAdHelper);
        assertTrue(activity.getString(R.string.app_name).length() > 0);

        // Code 5 is expected to open the quit view, so the next back press is absorbed by the
        // helper instead of finishing the activity.
        GameJavaHelper.onAdEvent(5);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // The quit view is now closed, so the helper returns false and the default back handling
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
