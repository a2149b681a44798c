/*
 * Climb accepts jumps, Jump slides between walls, Falldown ends the game.
 */
package com.melverio.game.superman.sprite;

public enum NinjaStatus {
    Climb, Jump, Falldown
}
