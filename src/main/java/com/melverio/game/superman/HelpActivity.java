/*
 * Shows the help screen. Pressing OK records that help was seen, so later mode choices can skip
 * it. When the starting intent carries forward_to_game, it then opens GameActivity. The activity
 * finishes either way.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melverio.game.superman.game.GameActivity;

public class HelpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        findViewById(R.id.help_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Preference.setHelpShowed(HelpActivity.this);
                if (getIntent().getBooleanExtra("forward_to_game", false)) {
                    Intent newIntent = new Intent(HelpActivity.this, GameActivity.class);
                    // Copying every extra carries game_mode to the game; without it, GameActivity
                    // falls back to the City level in mode 2.
                    newIntent.putExtras(getIntent());
                    startActivity(newIntent);
                }
                finish();
            }
        });
    }
}
