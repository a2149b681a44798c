/*
 * Marker type for the Christmas sprite placed on a chosen wall.
 */
package com.melverio.game.superman.sprite.christmas;

import com.melverio.game.superman.sprite.Enemy;

public class SnowMan extends Enemy {
}
