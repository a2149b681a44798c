/*
 * Renders the Game each time the view is invalidated. Walls are fixed screen strips. Enemies, the
 * shell, the ninja and the star are world boxes that draw converts to the screen by flipping y and
 * offsetting by the climbed height. Indicator icons and the score sit on top, in screen units.
 */
package com.melverio.game.superman.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.melverio.game.superman.R;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.Ninja;
import com.melverio.game.superman.sprite.StarType;

/** Draws the game's 320 by 480 screen scaled to the view. */
public class GameView extends View {

    private final Game _game;
    private final Paint paint = new Paint();

    public GameView(Context context, Game game) {
        super(context);
        _game = game;
        paint.setTextSize(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CacheFactory cacheF = _game.cacheFactory;
        // The scaling is not uniform: a 640 by 1440 view scales x by 2 and y by 3.
        canvas.scale(getWidth() / 320f, getHeight() / 480f);
        canvas.drawColor(Color.rgb(20, 20, 50));
        Bitmap wall = cacheF.getBitmap(R.drawable.wall);
        // The wall strips cover x 0 to 40 and 280 to 320 and never scroll.
        canvas.drawBitmap(wall, null, new RectF(0, 0, 40, 480), null);
        canvas.drawBitmap(wall, null, new RectF(280, 0, 320, 480), null);

        for (Enemy enemy : _game.enemies) {
            draw(canvas, enemy.bitmap, enemy.x, enemy.y, enemy.width, enemy.height);
        }

        Ninja ninja = _game.ninja;
        // The shell is drawn first, 4 larger on each side, so the ninja appears on top of it.
        if (ninja.hasShell()) {
            draw(canvas, cacheF.getBitmap(_game.level == Level.Christmas
                    ? R.drawable.shell_christmas : R.drawable.shell_city),
                    ninja.x - 4, ninja.y - 4, Ninja.WIDTH + 8, Ninja.HEIGHT + 8);
        }
        // Half alpha while invisible. draw uses this paint, so it is reset to 255 right after the
        // ninja to keep the star opaque.
        paint.setAlpha(ninja.getInvisable() ? 128 : 255);
        draw(canvas, cacheF.getBitmap(_game.indicator.isAvatar() ? R.drawable.avatar
                : R.drawable.ninja), ninja.x, ninja.y, Ninja.WIDTH, Ninja.HEIGHT);
        paint.setAlpha(255);
        if (_game.starTicks > 0) {
            // y + HEIGHT is the ninja's top, so the 32 square star sits just above its head.
            draw(canvas, cacheF.getBitmap(_game.star == StarType.Big ? R.drawable.star_big
                    : R.drawable.star_small), ninja.x, ninja.y + Ninja.HEIGHT, 32, 32);
        }

        // Icons are 24 square at x 50, 78 and so on; the list never holds more than two, because
        // the third add clears it.
        for (int i = 0; i < _game.indicator.icons.size(); i++) {
            canvas.drawBitmap(_game.indicator.icons.get(i), null,
                    new RectF(50 + i * 28, 8, 74 + i * 28, 32), null);
        }

        paint.setColor(Color.WHITE);
        // The baseline at y 464 is 16 above the bottom edge.
        canvas.drawText(getContext().getString(R.string.score, _game.getScore()), 50, 464, paint);
    }

    /** Draws a world box: x and y are its lower left corner. */
    private void draw(Canvas canvas, Bitmap bitmap, float x, float y, int width, int height) {
        // World y rises while canvas y falls. The box's world top, y + height, is measured above
        // the bottom row (height) and subtracted from 480. For example, height 400 and an enemy at
        // y 500, 32 high, give top = 480 - 132 = 348.
        float top = 480 - (y + height - _game.height);
        canvas.drawBitmap(bitmap, null, new RectF(x, top, x + width, top + height), paint);
    }
}
