/*
 * Robolectric tests of the mode-selection and help screens. They cover the full-screen flag and
 * layout, the intent each mode button starts, and how help's OK button forwards the chosen level.
 * click presses a view and checks which activity was started next. The help-seen preference
 * carries over between steps within one test, so the order of steps matters.
 */
package com.melverio.game.superman;

import static com.melverio.game.basic.sound.SoundsPlayed.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectModeActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a freshly set-up activity.
     */
    private final SelectModeActivity activity = Robolectric.setupActivity(SelectModeActivity.class);

    private Intent click(int id, Class<?> opened) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click sees only
        // its own.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startsFullScreenWithButtonsAndAdArea() {
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Mode 2", ((Button) activity.findViewById(R.id.mode2)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_area).getVisibility());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 1 expects the ad view right after the content frame's first child.
        assertTrue(content.getChildAt(1) instanceof AdView);
    }

    @Test
    public void modeButtonsOpenHelpFirstThenTheGame() throws Exception {
        // Help has not been seen yet, so the mode button routes through HelpActivity with
        // forward_to_game set.
        Intent help = click(R.id.mode1_city, HelpActivity.class);
        assertTrue(played(R.raw.btnclick));
        assertTrue(help.getBooleanExtra("forward_to_game", false));
        assertEquals(Level.City, help.getSerializableExtra("game_mode"));

        // Once the flag is set, buttons go straight to GameActivity.
        Preference.setHelpShowed(activity);
        Intent game = click(R.id.mode1_christmas, GameActivity.class);
        assertEquals(Level.Christmas, game.getSerializableExtra("game_mode"));
        // Mode 2 sends no game_mode, which GameActivity reads as City in mode 2.
        assertFalse(click(R.id.mode2, GameActivity.class).hasExtra("game_mode"));
    }

    @Test
    public void helpOkMarksHelpShownAndForwardsTheMode() {
        // Builds the intent a mode button would send, so HelpActivity can be tested on its own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("forward_to_game", true).putExtra("game_mode", Level.Christmas);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();

        help.findViewById(R.id.help_ok).performClick();

        assertTrue(Preference.isHelpShowed(help));
        Intent game = shadowOf(help).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(Level.Christmas, game.getSerializableExtra("game_mode"));
        // Shows that finish ran after the game was started.
        assertTrue(help.isFinishing());
    }
}
