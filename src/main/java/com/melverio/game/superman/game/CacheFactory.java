/*
 * Builds each enemy kind as a fully placed Enemy in world units and shares decoded bitmaps between
 * them. Every public getter ends in make, usually through onWall, which picks one of the two wall
 * columns. A motion helper then sets vx, vy or moveFrom on top. getBitmap memoizes decoding per
 * resource id, and GameView draws walls, shells, the ninja and stars from this same cache.
 */
package com.melverio.game.superman.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melverio.game.superman.R;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.StarType;
import com.melverio.game.superman.sprite.christmas.Candy;
import com.melverio.game.superman.sprite.christmas.ChristmasTree;
import com.melverio.game.superman.sprite.christmas.Deer;
import com.melverio.game.superman.sprite.christmas.Gift;
import com.melverio.game.superman.sprite.christmas.Ice;
import com.melverio.game.superman.sprite.christmas.ShellChiristmas;
import com.melverio.game.superman.sprite.christmas.SnowBall;
import com.melverio.game.superman.sprite.christmas.SnowMan;
import com.melverio.game.superman.sprite.city.BadguyCity;
import com.melverio.game.superman.sprite.city.Balcony;
import com.melverio.game.superman.sprite.city.Bird;
import com.melverio.game.superman.sprite.city.Dart;
import com.melverio.game.superman.sprite.city.Flowerpot;
import com.melverio.game.superman.sprite.city.Mammal;
import com.melverio.game.superman.sprite.city.ShellCity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Makes the enemies of both levels in the world's units and decodes each bitmap once. */
public class CacheFactory {

    private final Resources _res;
    /**
     * Keyed by drawable resource id. It grows with each distinct id and is never cleared.
     */
    private final Map<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();

    public CacheFactory(Resources res) {
        _res = res;
    }

    public Bitmap getBitmap(int id) {
        // Decoding happens only on the first request for an id, and every enemy of that kind then
        // shares the same Bitmap object.
        return cache.computeIfAbsent(id, key -> BitmapFactory.decodeResource(_res, key));
    }

    /**
     * A still 200 by 8 bar; vx and vy keep their default 0.
     */
    public Enemy getClothesLine(long y, Random rnd) {
        return across(new Enemy(), R.drawable.clothesline, y);
    }

    /**
     * The same bar, but flagged with StarType.Big instead of the default Small.
     */
    public Gift getGift(long y, Random rnd) {
        Gift gift = across(new Gift(), R.drawable.gift, y);
        gift.starType = StarType.Big;
        return gift;
    }

    /**
     * Runs down a random wall faster the higher the climb; see running.
     */
    public Mammal getMammal(long y, Random rnd, long yPosition) {
        return running(new Mammal(), R.drawable.mammal, y, rnd, yPosition);
    }

    public Deer getDeer(long y, Random rnd, long yPosition) {
        return running(new Deer(), R.drawable.deer, y, rnd, yPosition);
    }

    /**
     * Crosses the shaft from a random wall at 10 times speed per tick, so speed 0.3 gives 3 units
     * a tick.
     */
    public Bird getBird(long y, Random rnd, float speed) {
        return flying(new Bird(), R.drawable.bird, y, rnd, speed);
    }

    public Candy getCandy(long y, Random rnd, float speed) {
        return flying(new Candy(), R.drawable.candy, y, rnd, speed);
    }

    /**
     * direction true puts it on the left wall at x 40, false on the right at x 248.
     */
    public BadguyCity getBadguy(long y, boolean direction) {
        return onWall(new BadguyCity(), R.drawable.badguy_city, y, direction);
    }

    public SnowMan getSnowMan(long y, boolean direction) {
        return onWall(new SnowMan(), R.drawable.snowman, y, direction);
    }

    /**
     * Starts on a wall and moves only once the climb passes yPosition plus shootPosition; shooting
     * turns offset, steps and distance into a velocity.
     */
    public Dart getDart(long y, boolean direction, long yPosition, int shootPosition,
            int offset, int steps, int distance) {
        return shooting(new Dart(), R.drawable.dart, y, direction, yPosition, shootPosition,
                offset, steps, distance);
    }

    public SnowBall getSnowBall(long y, boolean direction, long yPosition, int shootPosition,
            int offset, int steps, int distance) {
        return shooting(new SnowBall(), R.drawable.snowball, y, direction, yPosition,
                shootPosition, offset, steps, distance);
    }

    /**
     * Starts on a random wall and drops 6 per tick.
     */
    public Flowerpot getFlowerpot(long y, Random rnd) {
        return falling(new Flowerpot(), R.drawable.flowerpot, y, rnd);
    }

    public Ice getIce(long y, Random rnd) {
        return falling(new Ice(), R.drawable.ice, y, rnd);
    }

    /**
     * The balcony, tree and both shells are still 32 by 32 blocks on a random wall.
     */
    public Balcony getBalcony(long y, Random rnd) {
        return onWall(new Balcony(), R.drawable.balcony, y, rnd.nextBoolean());
    }

    public ChristmasTree getChristmasTree(long y, Random rnd) {
        return onWall(new ChristmasTree(), R.drawable.christmas_tree, y, rnd.nextBoolean());
    }

    public ShellCity getShellCity(long y, Random rnd) {
        return onWall(new ShellCity(), R.drawable.shell_city, y, rnd.nextBoolean());
    }

    public ShellChiristmas getShellChiristmas(long y, Random rnd) {
        return onWall(new ShellChiristmas(), R.drawable.shell_christmas, y, rnd.nextBoolean());
    }

    public Enemy getBlackHole(long y, int points) {
        // x 128 with width 64 spans 128 to 192, the middle of the shaft; its score replaces the
        // default 100.
        Enemy blackHole = make(new Enemy(), R.drawable.black_hole, 128, y, 64, 64);
        blackHole.score = points;
        blackHole.starType = StarType.Big;
        return blackHole;
    }

    private <T extends Enemy> T make(T enemy, int id, float x, long y, int width, int height) {
        enemy.bitmap = getBitmap(id);
        enemy.x = x;
        enemy.y = y;
        enemy.width = width;
        enemy.height = height;
        return enemy;
    }

    /**
     * x 60 plus width 200 ends at 260, so the bar reaches into both ninja columns, 40 to 72 and
     * 248 to 280.
     */
    private <T extends Enemy> T across(T enemy, int id, long y) {
        return make(enemy, id, 60, y, 200, 8);
    }

    private <T extends Enemy> T onWall(T enemy, int id, long y, boolean left) {
        // 40 and 248 equal Ninja.LEFT and Ninja.RIGHT, so a 32-wide enemy lines up with the
        // ninja's column; 248 + 32 = 280, the inner edge of the right wall.
        return make(enemy, id, left ? 40 : 248, y, 32, 32);
    }

    private <T extends Enemy> T running(T enemy, int id, long y, Random rnd, long yPosition) {
        // Negative vy moves it down toward the ninja, and the float division still adds fractions,
        // so yPosition 3000 gives -2.3 per tick.
        onWall(enemy, id, y, rnd.nextBoolean()).vy = -(2 + yPosition / 10000f);
        return enemy;
    }

    private <T extends Enemy> T falling(T enemy, int id, long y, Random rnd) {
        onWall(enemy, id, y, rnd.nextBoolean()).vy = -6;
        return enemy;
    }

    private <T extends Enemy> T flying(T enemy, int id, long y, Random rnd, float speed) {
        boolean left = rnd.nextBoolean();
        // The sign follows the start side, so the sprite always heads for the opposite wall.
        onWall(enemy, id, y, left).vx = (left ? 10 : -10) * speed;
        return enemy;
    }

    /** From shootPosition past yPosition it flies distance across and offset up in steps ticks. */
    private <T extends Enemy> T shooting(T enemy, int id, long y, boolean left, long yPosition,
            int shootPosition, int offset, int steps, int distance) {
        onWall(enemy, id, y, left);
        // moveFrom is absolute: the height at spawn plus shootPosition, which Enemy.update
        // compares against the climb.
        enemy.moveFrom = yPosition + shootPosition;
        // The distance is spread over steps ticks, so 265 over 57 is about 4.65 a tick. A steps of
        // 0 gives an infinite or NaN float velocity instead of an exception.
        enemy.vx = (left ? distance : -distance) / (float) steps;
        // A positive offset drifts upward and a negative one downward; 25 over 57 steps is about
        // 0.44 a tick.
        enemy.vy = offset / (float) steps;
        return enemy;
    }
}
