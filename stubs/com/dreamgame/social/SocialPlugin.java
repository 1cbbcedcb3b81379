package com.dreamgame.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dreamgame.social.game.GamePlayer;
import com.dreamgame.social.game.SignInListener;

/**
 * Stand-in for the maker's sign-in service: every sign-in succeeds with a new player, and the
 * leaderboard and score calls are only logged.
 */
public class SocialPlugin {
    private static final String TAG = "SocialPlugin";

    private final SignInListener listener;
    private GamePlayer player;

    public SocialPlugin(Activity activity, int clientType, SignInListener listener, boolean debug) {
        this.listener = listener;
    }

    public boolean isAvailable() {
        return true;
    }

    public void signIn() {
        Log.i(TAG, "signIn");
        player = new GamePlayer();
        listener.onSignInSucceeded();
    }

    public boolean isSinedIn() {
        return player != null;
    }

    public void signOut() {
        Log.i(TAG, "signOut");
        player = null;
    }

    public GamePlayer getCurrentPlayer() {
        return player;
    }

    public void showLeaderboard(String id) {
        Log.i(TAG, "showLeaderboard " + id);
    }

    public void submitScore(String id, int score) {
        Log.i(TAG, "submitScore " + id + " " + score);
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + responseCode);
    }
}
