package com.dreamgame.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the maker's ad service: ads are only logged; share, rate and the quit view work.
 */
public class AdPlugin {
    private static final String TAG = "AdPlugin";

    private final Activity activity;
    private boolean quitViewShown;

    public AdPlugin(Activity activity, boolean showBanner, boolean debug) {
        this.activity = activity;
    }

    public void showBanner() {
        Log.i(TAG, "showBanner");
    }

    public void hideBanner() {
        Log.i(TAG, "hideBanner");
    }

    public void showSplashInterstitial() {
        Log.i(TAG, "showSplashInterstitial");
    }

    public void showInterstitial(String place) {
        Log.i(TAG, "showInterstitial " + place);
    }

    public void switchQuitViewInUIThread() {
        Log.i(TAG, "switchQuitViewInUIThread");
        activity.runOnUiThread(() -> quitViewShown = !quitViewShown);
    }

    public void share(String text) {
        Log.i(TAG, "share " + text);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }

    public void rate() {
        Log.i(TAG, "rate");
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        if (!quitViewShown) {
            return false;
        }
        quitViewShown = false;
        return true;
    }
}
