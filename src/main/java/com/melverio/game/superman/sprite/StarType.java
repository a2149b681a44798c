package com.melverio.game.superman.sprite;

/**
 * Which star image GameView shows; enemies default to Small.
 */
public enum StarType {
    Small, Big
}
