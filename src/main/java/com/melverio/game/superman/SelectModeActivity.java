/*
 * Shows a full-screen mode-selection screen with three buttons and an ad banner, then starts the
 * game for the chosen mode. One click listener serves all three buttons: it plays a click sound
 * and dispatches by view id to a launch method. Each launch method sends the player to the help
 * screen first, with a flag asking it to continue into the game, until the stored preference says
 * help has been shown. The two mode-1 launches also put a Level under "game_mode"; the mode-2
 * launch puts no mode extra.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class SelectModeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView further down, or Android rejects
        // it, so the window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Passing the same flag as both value and mask turns on only that bit and leaves the other
        // window flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.selectmode);
        // The ad view is added with addContentView, which layers it over the layout just set, so
        // it must follow setContentView.
        addAdView();
        initBtns();

        AdController.initAdArea(this, true);

    }

    private void initBtns() {
        findViewById(R.id.mode1_city).setOnClickListener(_onClickListener);
        findViewById(R.id.mode1_christmas).setOnClickListener(
                _onClickListener);
        findViewById(R.id.mode2).setOnClickListener(_onClickListener);
    }

    /**
     * Shared by all three mode buttons; the click sound plays before the switch, so it also plays
     * for an id that matches no case.
     */
    private View.OnClickListener _onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            SoundManagerFactory.getInstance(SelectModeActivity.this)
                    .playSoundEffect(SoundManager.MusicType.BtnClick);
            switch (v.getId()) {
                case R.id.mode1_city:
                    gotoMode1City();
                    break;
                case R.id.mode1_christmas:
                    gotoMode1Christmas();
                    break;
                case R.id.mode2:
                    gotoMode2();
                    break;
            }
        }

    };

    private void gotoMode1City() {

        Intent newIntent;

        // Until the preference records the help as shown, the help screen is opened instead, with
        // "forward_to_game" set so it can go on to the game. The mode extra below is added on both
        // paths.
        if (Preference.isHelpShowed(this)) {
            newIntent = new Intent(this, GameActivity.class);
        }
        else {
            newIntent = new Intent(this, HelpActivity.class);
            newIntent.putExtra("forward_to_game", true);
        }

        newIntent.putExtra("game_mode", Level.City);

        startActivity(newIntent);
    }

    private void gotoMode1Christmas() {
        Intent newIntent;

        if (Preference.isHelpShowed(this)) {
            newIntent = new Intent(this, GameActivity.class);
        }
        else {
            newIntent = new Intent(this, HelpActivity.class);
            newIntent.putExtra("forward_to_game", true);
        }

        // Same routing as the city launch; only the Level value differs.
        newIntent.putExtra("game_mode", Level.Christmas);

        startActivity(newIntent);
    }

    /**
     * Same help-first routing as the mode-1 launchers, but no "game_mode" extra is put, so the
     * started screen gets no level from here.
     */
    private void gotoMode2() {
        Intent newIntent;

        if (Preference.isHelpShowed(this)) {
            newIntent = new Intent(this, GameActivity.class);
        }
        else {
            newIntent = new Intent(this, HelpActivity.class);
            newIntent.putExtra("forward_to_game", true);
        }

        startActivity(newIntent);
    }
    
    public void addAdView(){
        
        // The ad library is initialized before the AdView below is created.
        AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET",false);
        
        AdView adView = new AdView(this);
        adView.setRequestInterval(30);
        adView.setChangeAdAnimtion(true);
        adView.setBackgroundTransparent(0);

        // The banner spans the full width and is only as tall as its content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(adView, layoutParams);
    }
}
