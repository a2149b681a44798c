/*
 * Robolectric tests of gameplay. They run GameActivity's timer by idling the paused main looper,
 * or call Game.update directly, to check climbing, drawing, jumping, spawning and each level's
 * collision outcomes. touchRemoves places an enemy in the ninja's path for one tick.
 * outlastInvisibility waits out the invisibility that a lost shell brings, so that later hits
 * count. Native graphics mode lets the drawn screen be read back pixel by pixel.
 */
package com.melverio.game.superman.game;

import static com.melverio.game.basic.sound.SoundsPlayed.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.melverio.game.superman.R;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.Ninja;
import com.melverio.game.superman.sprite.NinjaStatus;
import com.melverio.game.superman.sprite.StarType;
import com.melverio.game.superman.sprite.christmas.Gift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

    private GameActivity activity;
    private Game game;
    private CacheFactory cacheF;
    private Ninja ninja;
    /**
     * Seeded, so CacheFactory's wall choices are the same on every run.
     */
    private final Random rnd = new Random(1);

    private void start(Level level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        activity = Robolectric.buildActivity(GameActivity.class,
                level == null ? intent : intent.putExtra("game_mode", level)).setup().get();
        game = activity.game;
        cacheF = game.cacheFactory;
        ninja = game.getNinja();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every tick posted in that time; 3000 ms is
        // about 90 ticks of 33 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Puts the enemy where the ninja will be after the next tick, then ticks. */
    private boolean touchRemoves(Enemy enemy) {
        enemy.x = ninja.x;
        // After the tick the ninja's bottom is the current height + 4 + 80, so y = height + 84
        // puts the enemy at its feet.
        enemy.y = game.getYPosition() + 84;
        game.addEnemy(enemy);
        game.update();
        // True when the collision handler removed the enemy; other outcomes show in the ninja's
        // state.
        return !game.enemies.contains(enemy);
    }

    /** Ticks past the 30 ticks of invisibility that losing a shell gives. */
    private void outlastInvisibility() {
        for (int i = 0; i < 30; i++) {
            game.update();
        }
    }

    @Test
    public void cityGameClimbsJumpsAndEndsOnAHit() {
        start(Level.City);
        assertFalse(game.atMode2());

        idle(3000);
        // About 90 ticks of 4 each give about 360.
        assertTrue(game.getYPosition() >= 360);
        Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        // A hand-set 320 by 480 layout makes the scale exactly 1.
        activity.view.layout(0, 0, 320, 480);
        activity.view.draw(new Canvas(screen));
        // x 10 lies in the left wall strip, 0 to 40.
        assertEquals(Color.rgb(110, 110, 120), screen.getPixel(10, 240));
        // The ninja covers x 40 to 72, and on screen its top is 480 - 128 = 352 with its bottom at
        // 400, so this pixel is inside it.
        assertEquals(Color.rgb(240, 240, 240), screen.getPixel(56, 376));
        int[] scoreRow = new int[150];
        // Scans x 50 to 199 on row 458, just above the score text's baseline at 464.
        screen.getPixels(scoreRow, 0, 150, 50, 458, 150, 1);
        assertTrue(Arrays.stream(scoreRow).anyMatch(pixel -> pixel == Color.WHITE));

        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 240, 0));
        // ACTION_DOWN changes the status at once, before any tick.
        assertEquals(NinjaStatus.Jump, ninja.getStatus());
        idle(400);
        // 400 ms is about 12 ticks, more than the 9 the slide from 40 to 248 needs.
        assertEquals(NinjaStatus.Climb, ninja.getStatus());
        assertEquals(248f, ninja.x, 0f);

        // Placed on the right wall, where the ninja now is, 90 above the height: inside the
        // ninja's span of height + 80 to + 128.
        game.addEnemy(cacheF.getBadguy(game.getYPosition() + 90, false));
        idle(100);
        assertEquals(NinjaStatus.Falldown, ninja.getStatus());
        // The 30-tick countdown takes about 990 ms; then the toast shows and the activity
        // finishes.
        idle(1000);
        assertTrue(activity.isFinishing());
        assertEquals("Score: " + game.getScore(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mode2AddsABlackHolePast5000() {
        start(null);
        assertTrue(game.atMode2());
        // The score is height plus points, so it passes 5000 at once.
        game.starCol(5001);

        idle(3000);

        assertTrue(game.enemies.stream().anyMatch(enemy -> enemy.getScore() == 2000));
    }

    @Test
    public void christmasGameSpawnsOnlyChristmasSprites() {
        start(Level.Christmas);
        // Raising the height skips the climb; spawning then fills from lastY 0 toward 3480, one
        // spawn per tick.
        game.height = 3000;

        idle(1000);

        assertFalse(game.enemies.isEmpty());
        for (Enemy enemy : game.enemies) {
            // Every Christmas sprite shares Gift's package.
            assertEquals(Gift.class.getPackage(), enemy.getClass().getPackage());
        }
    }

    @Test
    public void cityShellLinesAndClimbingHits() throws Exception {
        start(Level.City);

        assertTrue(touchRemoves(cacheF.getClothesLine(0, rnd)));
        // The clothes line's default 100 points are added to the climbed height.
        assertEquals(game.getYPosition() + 100, game.getScore());
        assertTrue(touchRemoves(cacheF.getShellCity(0, rnd)));
        assertTrue(ninja.hasShell() && played(R.raw.shell_on));
        assertTrue(touchRemoves(cacheF.getBalcony(0, rnd)));
        assertTrue(!ninja.hasShell() && played(R.raw.shell_off));
        // Losing the shell left 30 ticks of invisibility, so the bad guy stays and the climb goes
        // on.
        assertFalse(touchRemoves(cacheF.getBadguy(0, true)));
        assertEquals(NinjaStatus.Climb, ninja.getStatus());

        outlastInvisibility();
        // moveFrom is 250, so the dart stays on the ninja's wall until the climb reaches 250.
        touchRemoves(cacheF.getDart(0, true, 0, 250, 30, 57, 265));
        assertEquals(NinjaStatus.Falldown, ninja.getStatus());
    }

    @Test
    public void citySmashesOnJumpThreeMakeTheAvatar() throws Exception {
        start(Level.City);
        // The jump lasts nine ticks and only a handful follow, so every hit here happens mid-jump.
        ninja.jump();

        touchRemoves(cacheF.getBird(0, rnd, 0.3f));
        assertTrue(played(R.raw.smash));
        touchRemoves(cacheF.getMammal(0, rnd, 0));
        touchRemoves(cacheF.getDart(0, true, 0, 250, 30, 57, 265));
        assertTrue(game.indicator.isAvatar());
        // Three hits of 100 each; the third fills the indicator and starts the avatar.
        assertEquals(game.getYPosition() + 300, game.getScore());

        // With the avatar active, the balcony is removed and the jump goes on.
        assertTrue(touchRemoves(cacheF.getBalcony(0, rnd)));
        assertEquals(NinjaStatus.Jump, ninja.getStatus());
    }

    @Test
    public void christmasGiftWhileInvisableAndObstacles() throws Exception {
        start(Level.Christmas);

        // Taking the shell first means the ice only costs the shell.
        touchRemoves(cacheF.getShellChiristmas(0, rnd));
        assertTrue(played(R.raw.chr_shell_on));
        assertTrue(touchRemoves(cacheF.getIce(0, rnd)));
        assertTrue(played(R.raw.chr_shell_off) && ninja.getInvisable());
        // Even while invisible, the gift is collected and shows the big star.
        assertTrue(touchRemoves(cacheF.getGift(0, rnd)));
        assertEquals(StarType.Big, game.star);

        outlastInvisibility();
        touchRemoves(cacheF.getShellChiristmas(0, rnd));
        // Also checks that the City shell_off sound never plays in the Christmas level.
        assertTrue(touchRemoves(cacheF.getCandy(0, rnd, 0)) && !played(R.raw.shell_off));

        outlastInvisibility();
        // Once the invisibility is over, the snowman hit starts the fall.
        touchRemoves(cacheF.getSnowMan(0, true));
        assertEquals(NinjaStatus.Falldown, ninja.getStatus());
    }
}
