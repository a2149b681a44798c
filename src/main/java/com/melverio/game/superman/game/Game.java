/*
 * Holds one run's world state and advances it one tick at a time. Each tick it climbs, spawns
 * through a level-specific producer, moves sprites and hands overlaps to a level-specific
 * collision handler. GameActivity calls update on a main-thread timer and GameView reads these
 * package-visible fields to draw, with no synchronization between them. The score is the climbed
 * height plus collision points. endGameDelayed starts a countdown that finally sets over.
 */
package com.melverio.game.superman.game;

import com.melverio.game.superman.game.collisionResult.CollisionChristmasResult;
import com.melverio.game.superman.game.collisionResult.CollisionCityResult;
import com.melverio.game.superman.game.collisionResult.CollsionResult;
import com.melverio.game.superman.game.produceEnemy.ChristmasProduce;
import com.melverio.game.superman.game.produceEnemy.CityProduce;
import com.melverio.game.superman.game.produceEnemy.LevelMonsterProduce;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.IndicatorSprite;
import com.melverio.game.superman.sprite.Ninja;
import com.melverio.game.superman.sprite.NinjaStatus;
import com.melverio.game.superman.sprite.StarType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The world is 320 wide with y up; the screen shows height .. height + 480. */
public class Game {

    final Level level;
    private final boolean mode2;
    final CacheFactory cacheFactory;
    private final LevelMonsterProduce produce;
    private final CollsionResult collision;
    private final Random rnd;
    final Ninja ninja = new Ninja();
    final IndicatorSprite indicator = new IndicatorSprite();
    final List<Enemy> enemies = new ArrayList<Enemy>();
    /**
     * Climbed distance, which is also the world y shown at the bottom edge of the screen.
     */
    long height;
    /**
     * Spawn y of the latest enemy; spawning continues while it is below the screen top at height +
     * 480.
     */
    private long lastY;
    /**
     * Collision points only; getScore adds the height.
     */
    private long points;
    StarType star;
    /**
     * Ticks left to show star; setColStar sets 15.
     */
    int starTicks;
    private int endTicks;
    boolean over;

    public Game(Level level, boolean mode2, CacheFactory cacheFactory, Random rnd) {
        this.level = level;
        this.mode2 = mode2;
        this.cacheFactory = cacheFactory;
        this.rnd = rnd;
        boolean christmas = level == Level.Christmas;
        produce = christmas ? new ChristmasProduce() : new CityProduce();
        collision = christmas ? new CollisionChristmasResult() : new CollisionCityResult();
    }

    /** One tick: climb, spawn, move, collide; 30 ticks after the fall begins the game is over. */
    public void update() {
        if (ninja.getStatus() == NinjaStatus.Falldown) {
            // endGameDelayed sets 30, so the pre-decrement sets over on the 30th falling tick, and
            // the climb stops while falling. A fall without endGameDelayed finds 0 and ends on the
            // first tick.
            over = --endTicks <= 0;
        }
        else {
            height += 4;
        }

        if (lastY < height + 480) {
            // At most one spawn per tick, with a 0 to 99 roll. A negative y skips the spawn and
            // leaves lastY alone, so the producer is asked again next tick.
            long y = produce.computeNextY(this, lastY, rnd, rnd.nextInt(100));
            if (y >= 0) {
                produce.decideEnemy(this, cacheFactory, y, rnd);
                lastY = y;
            }
        }

        // The ninja moves before the enemies, so collisions test its position for this tick.
        ninja.update(height);
        indicator.update();
        if (starTicks > 0) {
            starTicks--;
        }
        // Iterating over a copy lets removeEnemy and the collision handler change enemies mid-loop
        // without a ConcurrentModificationException; enemies added during the loop wait for the
        // next tick.
        for (Enemy enemy : new ArrayList<Enemy>(enemies)) {
            enemy.update(height);
            // An enemy whose top has dropped below the screen bottom leaves with collision false,
            // so it has no hit effects.
            if (enemy.y + enemy.height < height) {
                removeEnemy(enemy, false);
            }
            else if (enemy.intersects(ninja.x, ninja.y, Ninja.WIDTH, Ninja.HEIGHT)) {
                // Only enemies still on screen are tested; edges that merely touch do not count,
                // because intersects is strict.
                collision.collisionResult(this, ninja, indicator, enemy);
            }
        }
    }

    public void endGameDelayed() {
        ninja.falldown();
        // At the 33 ms tick of GameActivity, 30 ticks last about a second.
        endTicks = 30;
    }

    public void addEnemy(Enemy enemy) {
        enemies.add(enemy);
    }

    public void removeEnemy(Enemy enemy, boolean collision) {
        enemies.remove(enemy);
        // Every removal goes through colExtraOp, whether from a hit or from leaving the screen;
        // the flag tells the two apart.
        this.collision.colExtraOp(enemy, collision, this);
    }

    public void starCol(int points) {
        this.points += points;
    }

    public void setColStar(StarType starType) {
        star = starType;
        // Restarts the full 15 ticks even if a star is already showing.
        starTicks = 15;
    }

    public long getYPosition() {
        return height;
    }

    public long getScore() {
        // For example, height 400 plus one 100-point hit gives 500.
        return height + points;
    }

    public boolean atMode2() {
        return mode2;
    }

    public Ninja getNinja() {
        return ninja;
    }
}
