/*
 * Drives GameJavaHelper's static entry points with the integer codes the native side sends and
 * checks what reaches each service: ad and sign-in calls show up as the Log lines the plugins
 * write under their tags, analytics as entries in one list filled by two shadows of Umeng's
 * agents, and calls back to native code in ShadowGamePlayHelper.calls. Each test starts from a
 * fully set-up AppActivity, after which the logs and both lists are emptied so only the test's own
 * calls are compared.
 */
package org;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dreamgame.FruitSplashCpp.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Each service call as the game's native side makes it, through the AppActivity that creates the helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameJavaHelperTest.ShadowMobclickAgent.class, GameJavaHelperTest.ShadowUMGameAgent.class})
public class GameJavaHelperTest {
    /** What reached Umeng's SDK, in order. */
    static final List<String> umeng = new ArrayList<>();

    // Replaces MobclickAgent's static calls so each records its event id, the map's toString (such
    // as {name=hero}) and any value, in call order.
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void onEvent(Context context, String id, Map<String, String> map) {
            umeng.add(id + " " + map);
        }

        @Implementation
        protected static void onEventValue(Context context, String id, Map<String, String> map, int value) {
            umeng.add(id + " " + map + " " + value);
        }

        @Implementation
        protected static void onResume(Context context) {
            umeng.add("onResume");
        }

        @Implementation
        protected static void onPause(Context context) {
            umeng.add("onPause");
        }
    }

    // Replaces UMGameAgent's purchase, payment and level calls; doubles print with a decimal
    // point, so a price of 2 appears as 2.0.
    @Implements(UMGameAgent.class)
    public static class ShadowUMGameAgent {
        @Implementation
        protected static void buy(String item, int amount, double price) {
            umeng.add("buy " + item + " " + amount + " " + price);
        }

        @Implementation
        protected static void pay(double money, double coin, int source) {
            umeng.add("pay " + money + " " + coin + " " + source);
        }

        @Implementation
        protected static void pay(double money, String item, int amount, double price, int source) {
            umeng.add("pay " + money + " " + item + " " + amount + " " + price + " " + source);
        }

        @Implementation
        protected static void startLevel(String level) {
            umeng.add("startLevel " + level);
        }
    }

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and the later steps, so the helpers already exist and
        // have logged their start-up; the clears below discard that output.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        ShadowLog.clear();
        ShadowGamePlayHelper.calls.clear();
        umeng.clear();
    }

    // Messages logged under one tag, oldest first, so a whole test's calls compare as one list.
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void banner() {
        // Codes 0 and 1 are expected to show and hide the banner; code 2 must reach neither,
        // leaving exactly two lines.
        GameJavaHelper.onAdControlEvent(0);
        GameJavaHelper.onAdControlEvent(1);
        GameJavaHelper.onAdControlEvent(2);
        assertEquals(asList("showBanner", "hideBanner"), log("AdPlugin"));
    }

    @Test
    public void adsShareAndRate() {
        // Codes 0 to 3 map to the splash ad and three interstitial places; 4 and 8 are expected to
        // log nothing under AdPlugin.
        for (int code : new int[] {0, 1, 2, 3, 4, 8}) {
            GameJavaHelper.onAdEvent(code);
        }
        assertEquals(asList("showSplashInterstitial", "showInterstitial pause", "showInterstitial levelPass",
                "showInterstitial levelFail"), log("AdPlugin"));

        GameJavaHelper.onAdEvent(6);
        // Sharing starts a chooser, so the send intent itself is the chooser's EXTRA_INTENT, and
        // its text is expected to be the app name.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TEXT));

        GameJavaHelper.onAdEvent(7);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signInLeaderboardAndScore() {
        // The leaderboard id is read from resources so the expected log lines use the same string.
        String board = activity.getString(R.string.leaderboard_classic_mode);
        GameJavaHelper.onPlayEvent(1, "", 0);
        GameJavaHelper.onPlayEvent(3, "", 0);
        GameJavaHelper.onPlayEvent(4, "", 42);
        // Sign-in, leaderboard and score together are expected to make exactly one native
        // callback, 0,0,0.
        assertEquals(asList("0,0,0"), ShadowGamePlayHelper.calls);
        assertEquals(asList("signIn", "showLeaderboard " + board, "submitScore " + board + " 42"), log("SocialPlugin"));
    }

    @Test
    public void signInRulesSignedInAndOut() {
        GameJavaHelper.onPlayEvent(1, "", 1);
        GameJavaHelper.onPlayEvent(2, "", 0);
        GameJavaHelper.onPlayEvent(4, "", 42);
        GameJavaHelper.onPlayEvent(3, "", 0);
        GameJavaHelper.onPlayEvent(1, "", 0);
        GameJavaHelper.onPlayEvent(2, "", 0);
        // Six events give five native callbacks but only two SocialPlugin lines, so some events
        // are expected to answer native code without reaching the plugin, depending on whether a
        // player is signed in.
        assertEquals(asList("0,1,0", "0,1,0", "0,0,0", "0,0,0", "0,1,0"), ShadowGamePlayHelper.calls);
        assertEquals(asList("signIn", "signOut"), log("SocialPlugin"));
    }

    @Test
    public void analytics() {
        GameJavaHelper.onUmengEvent(1, "hero", 0, 0, 0);
        GameJavaHelper.onUmengEvent(16, "L1", 0, 0, 0);
        // Code 1 becomes an UNLOCK_ACTOR event named by the string; code 16 passes the string to
        // startLevel.
        assertEquals(asList("UNLOCK_ACTOR {name=hero}", "startLevel L1"), umeng);
    }

    @Test
    public void analyticsRulesForPurchasesAndPayments() {
        // Code 6 branches on its last argument: 1 calls buy with amount 5 and price 2.0, and 2
        // sends BUY_PROP carrying 5 as its value.
        GameJavaHelper.onUmengEvent(6, "gem", 5, 2, 1);
        GameJavaHelper.onUmengEvent(6, "gem", 5, 2, 2);
        GameJavaHelper.onUmengEvent(6, "gem", 5, 2, 3);
        // Of code 6 with 3 and codes 8 and 10, only one call reaches Umeng, as an IAP_REQUEST
        // whose name is null.
        GameJavaHelper.onUmengEvent(8, "", 0, 0, 0);
        GameJavaHelper.onUmengEvent(10, null, 0, 0, 0);
        // 600 is read in hundredths, so money is 6.0; with a last argument of 0 the third argument
        // is the coin count, giving pay(6.0, 2.0, 5), and every payment here uses source 5.
        GameJavaHelper.onUmengEvent(9, "gem", 600, 2, 0);
        // A last argument of -1 becomes a purchase of one item whose name joins string and amount,
        // gem5, at price 2.0.
        GameJavaHelper.onUmengEvent(9, "gem", 5, 2, -1);
        // With last argument 3 the same call becomes an item payment: 2 gem at 3.0 each.
        GameJavaHelper.onUmengEvent(9, "gem", 600, 2, 3);
        // Code 11 takes the item-payment form even when the last argument is 0, giving price 0.0.
        GameJavaHelper.onUmengEvent(11, "gem", 600, 2, 0);
        // Each of the four payments is followed by a success event named for the item.
        String success = "IAP_SUCCESS {name=gem}";
        assertEquals(asList("buy gem 5 2.0", "BUY_PROP {name=gem} 5", "IAP_REQUEST {name=null}",
                "pay 6.0 2.0 5", success, "buy gem5 1 2.0", success, "pay 6.0 gem 2 3.0 5", success,
                "pay 6.0 gem 2 0.0 5", success), umeng);
    }

    @Test
    public void lifeCycle() {
        // Each controller step calls the matching activity callback, which AppActivity passes on
        // to the helper.
        controller.pause().stop().start().resume();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 9);
        // Result code -1 is Activity.RESULT_OK; it reaches SocialPlugin through
        // AppActivity.onActivityResult.
        shadowOf(activity).receiveResult(request, -1, null);
        // AdPlugin is expected to see all four callbacks, Umeng only pause and resume, and
        // SocialPlugin only stop and start plus the result.
        assertEquals(asList("onPause", "onStop", "onStart", "onResume"), log("AdPlugin"));
        assertEquals(asList("onPause", "onResume"), umeng);
        assertEquals(asList("onStop", "onStart", "onActivityResult 9 -1"), log("SocialPlugin"));
    }
}
