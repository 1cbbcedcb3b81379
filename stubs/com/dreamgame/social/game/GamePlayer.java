package com.dreamgame.social.game;

/**
 * Stand-in for the maker's sign-in service's player: a plain class.
 */
public class GamePlayer {
}
