/*
 * Routes the game's integer ad codes to one AdPlugin and forwards the activity's lifecycle
 * callbacks to it. The constructor builds the plugin and keeps the activity; every other method
 * depends on both. onAdControlEvent toggles the banner, onAdEvent picks an interstitial or another
 * ad action, and codes that match no case are only logged.
 */
package org;

import android.app.Activity;
import android.util.Log;

import com.dreamgame.FruitSplashCpp.R;
import com.dreamgame.ad.AdPlugin;

public class GameAdHelper {

    public GameAdHelper(Activity activity){
        // Every other method dereferences sAdPlugin, so it has to be set here before any event or
        // lifecycle call arrives.
        sAdPlugin = new AdPlugin(activity,true,true);
        mainAct = activity;
    }

    public void onAdControlEvent(int event){
        Log.e("onAdControlEven",""+event);
        // Only 0 shows and 1 hides the banner; any other code is logged and otherwise ignored.
        switch (event){
            case 0:
                sAdPlugin.showBanner();
                break;
            case 1:
                sAdPlugin.hideBanner();
                break;
        }
    }

    public void onAdEvent(int event){
        Log.e("GameAdHelper"," onAdEvent:"+event);
        // Codes map as 0 splash interstitial, 2 to 4 an interstitial tagged with a placement name,
        // 5 the quit view, 6 share, 7 rate; 1 and anything else fall through with no action.
        switch (event) {
            case 0:
                sAdPlugin.showSplashInterstitial();
                break;
            case 2:
                sAdPlugin.showInterstitial("pause");
                break;
            case 3:
                sAdPlugin.showInterstitial("levelPass");
                break;
            case 4:
                sAdPlugin.showInterstitial("levelFail");
                break;
            case 5:
                sAdPlugin.switchQuitViewInUIThread();
                break;
            case 6:
                // The activity is kept so the app name can be read from resources for the share
                // text.
                sAdPlugin.share(mainAct.getString(R.string.app_name));
                break;
            case 7:
                sAdPlugin.rate();
                break;
        }
        // Runs after every code, including unmatched ones, so the log pair brackets each call.
        Log.e("GameAdHelper",""+event+" over");
    }

    public void onStart(){
        sAdPlugin.onStart();
    }

    public void onResume(){
        sAdPlugin.onResume();
    }

    public void onPause(){
        sAdPlugin.onPause();
    }

    public void onStop(){
        sAdPlugin.onStop();
    }

    public void onDestroy(){
        sAdPlugin.onDestroy();
    }

    /**
     * The plugin's answer is passed back unchanged, so the caller decides whether the back press
     * was consumed.
     */
    public boolean onBackPressed(){
        return sAdPlugin.onBackPressed();
    }

    public AdPlugin sAdPlugin;
    public Activity mainAct;
    public int pauseCount = 0;
    public int levelPassCount = 0;
    public int levelFailCount = 0;
}
