/*
 * Android entry activity for the game: onCreate builds one GameJavaHelper from this activity, and
 * each later life-cycle callback, activity result and back press is passed on to it after the
 * activity's own handling. Every method but onCreate dereferences mHelper, so onCreate must run
 * first.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.GameJavaHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: creates the game's GameJavaHelper and hands it the life cycle.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Assigned once in onCreate and null before it.
     */
    protected GameJavaHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new GameJavaHelper(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHelper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        mHelper.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onBackPressed() {
        // The helper returns true when it has handled the press; only otherwise does Activity's
        // default run, which finishes the activity.
        if (!mHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
