/*
 * Collects smashed enemies' bitmaps as icons for GameView and holds the avatar countdown that Game
 * ticks through update.
 */
package com.melverio.game.superman.sprite;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** The smashed enemies; the third makes the avatar for 150 ticks. */
public class IndicatorSprite {

    public final List<Bitmap> icons = new ArrayList<Bitmap>();
    private int avatar;

    public void add(Enemy enemy) {
        icons.add(enemy.bitmap);
        // The third icon clears the list and starts a fresh set; a new avatar restarts at 150 even
        // if one is active.
        if (icons.size() == 3) {
            icons.clear();
            avatar = 150;
        }
    }

    public void update() {
        if (avatar > 0) {
            avatar--;
        }
    }

    public boolean isAvatar() {
        return avatar > 0;
    }
}
