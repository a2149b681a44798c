/*
 * Marker type for the still City block on a random wall.
 */
package com.melverio.game.superman.sprite.city;

import com.melverio.game.superman.sprite.Enemy;

public class Balcony extends Enemy {
}
