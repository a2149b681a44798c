/*
 * Chooses a Game's enemies, collision rules and shell art; travels as game_mode.
 */
package com.melverio.game.superman.game;

public enum Level {
    City, Christmas
}
