/*
 * Shared data for every obstacle. CacheFactory fills the public fields, and Game calls update and
 * intersects each tick. The getters expose the score, the star type and the sound.
 */
package com.melverio.game.superman.sprite;

import android.graphics.Bitmap;

import com.melverio.game.basic.sound.SoundManager;

/** x and y are the lower left corner; it moves once the height reaches moveFrom. */
public class Enemy {

    public Bitmap bitmap;
    public float x;
    public float y;
    public int width;
    public int height;
    public float vx;
    public float vy;
    public long moveFrom;
    /**
     * Points per hit, unless replaced, as for the black hole.
     */
    public int score = 100;
    public StarType starType = StarType.Small;

    public void update(long climbed) {
        // moveFrom defaults to 0, so only shots with a set moveFrom wait; everything else moves
        // from its first tick.
        if (climbed >= moveFrom) {
            x += vx;
            y += vy;
        }
    }

    public boolean intersects(float left, float bottom, int w, int h) {
        // Strict comparisons, so boxes sharing only an edge do not intersect.
        return x < left + w && left < x + width && y < bottom + h && bottom < y + height;
    }

    public int getScore() {
        return score;
    }

    public SoundManager.MusicType getMusicType() {
        return SoundManager.MusicType.Smash;
    }

    public StarType getStarType() {
        return starType;
    }
}
