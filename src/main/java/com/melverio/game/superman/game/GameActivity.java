/*
 * Runs one game on the main thread. onCreate builds a Game from the intent's game_mode, together
 * with a GameView for it. onResume starts a self-reposting tick that updates and redraws, and
 * onPause stops it. A touch-down makes the ninja jump, and the static playSound plays effects
 * without a reference to the activity.
 */
package com.melverio.game.superman.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Toast;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.superman.R;

import java.util.Random;

public class GameActivity extends Activity {

    /**
     * Set only in onCreate, so playSound needs some GameActivity to have been created first.
     */
    private static SoundManager soundManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    Game game;
    GameView view;

    /** One tick every 33 ms; at game over the score shows and the activity finishes. */
    private final Runnable tick = new Runnable() {

        @Override
        public void run() {
            game.update();
            view.invalidate();
            if (game.over) {
                // The score is read after the final update, so the toast shows the final value.
                Toast.makeText(GameActivity.this, getString(R.string.score, game.getScore()),
                        Toast.LENGTH_LONG).show();
                finish();
            }
            else {
                // Reposting from inside run makes a loop of about 30 ticks a second; skipping the
                // repost at game over ends it for good.
                handler.postDelayed(this, 33);
            }
        }
    };

    /** game_mode names the level; without it the City game is played in mode 2. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soundManager = SoundManagerFactory.getInstance(this);
        Level level = (Level) getIntent().getSerializableExtra("game_mode");
        // A missing extra sets both the City level and the mode2 flag.
        game = new Game(level == null ? Level.City : level, level == null,
                new CacheFactory(getResources()), new Random());
        view = new GameView(this, game);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting puts the first tick on the looper after resume completes; removeCallbacks in
        // onPause keeps a paused game from advancing.
        handler.post(tick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press starts a jump; moves and releases are consumed but ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            game.getNinja().jump();
        }
        return true;
    }

    public static void playSound(SoundManager.MusicType type) {
        soundManager.playSoundEffect(type);
    }
}
