/*
 * Wraps SocialPlugin for sign-in and one leaderboard and reports sign-in state to native code
 * through onGameCall(0, status, 0), where status 0 means signed in and 1 means not. The
 * constructor registers a listener that answers asynchronous sign-in results. onGameEvent runs
 * numbered commands, and the lifecycle methods forward activity events that the plugin needs.
 */
package org;

import android.content.Intent;
import android.util.Log;

import com.dreamgame.FruitSplashCpp.R;
import com.dreamgame.social.SocialPlugin;
import com.dreamgame.social.game.GamePlayer;
import com.dreamgame.social.game.SignInListener;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GamePlayHelper {

    protected Cocos2dxActivity mainAct;
    protected SocialPlugin mPlugin;
    protected GamePlayer mplayer;
    protected List<GamePlayer> mPlayerList;

    public GamePlayHelper(Cocos2dxActivity activity){
        mainAct = activity;
        // A successful sign-in caches the current player before notifying native code with 0; a
        // failure notifies with 1.
        mPlugin = new SocialPlugin( activity, 0, new SignInListener() {
            @Override
            public void onSignInSucceeded() {
                mplayer =  mPlugin.getCurrentPlayer();
                GamePlayHelper.onGameCall(0, 0, 0);
            }
            @Override
            public void onSignInFailed(){
                GamePlayHelper.onGameCall(0, 1, 0);
            }
        }, false);
    }

    public void onGameEvent(int event, String key, int value){
        Log.e("GamePlayHelper","onGameEvent eid:"+event+" key:"+key+" val:"+value);

        // While the plugin is unavailable every command is dropped and no reply is sent.
        if (!mPlugin.isAvailable()) return;

        switch (event){
            // If already signed in this replies at once. Otherwise value 0 calls signIn, with the
            // result arriving through the listener, and any other value reports 1 without calling
            // signIn.
            case 1:
                if (mPlugin.isSinedIn()){
                    onGameCall(0, 0, 0);
                    break;
                }
                if (value == 0) {
                    mPlugin.signIn();
                }else{
                    onGameCall(0, 1, 0);
                }
                break;
            // Signs out only when needed, but always reports 1 so native code sees the logged-out
            // state.
            case 2:
                if (mPlugin.isSinedIn()){
                    mPlugin.signOut();
                }
                onGameCall(0, 1, 0);
                break;
            // When signed out this only starts sign-in; the leaderboard opens on a later call once
            // signed in.
            case 3:
                if (!mPlugin.isSinedIn()) {
                    mPlugin.signIn();
                }else{
                    mPlugin.showLeaderboard(mainAct.getString(R.string.leaderboard_classic_mode));
                }
                break;
            // A score sent while signed out is silently lost.
            case 4:
                if (mPlugin.isSinedIn()){
                    mPlugin.submitScore(mainAct.getString(R.string.leaderboard_classic_mode),value);
                }
                break;
        }
    }

    //@JNI interface
    public static native void onGameCall(int eventPlay, int arg1,int arg2);
    protected void showTipDialog(){

    };
    protected void pushScore(String board, int score){

    };

    protected void pushAchievement(String achieve){

    };
    /**
     * Called from the bridge's own lifecycle methods; the plugin relies on start, stop and
     * activity results to finish its sign-in flow.
     */
    protected void onStart(){
        mPlugin.onStart();
    };
    protected void onStop(){
        mPlugin.onStop();
    };
    protected void onActivityResult(int requestCode, int responseCode, Intent data){
        mPlugin.onActivityResult( requestCode,  responseCode,  data);
    };
}
