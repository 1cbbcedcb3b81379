package com.dreamgame.social.game;

/**
 * Stand-in for the maker's sign-in service's listener of sign-in results.
 */
public interface SignInListener {
    void onSignInSucceeded();

    void onSignInFailed();
}
