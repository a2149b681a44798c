/*
 * Marker type for the Christmas shell block on a random wall.
 */
package com.melverio.game.superman.sprite.christmas;

import com.melverio.game.superman.sprite.Enemy;

public class ShellChiristmas extends Enemy {
}
