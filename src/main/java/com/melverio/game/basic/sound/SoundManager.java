/*
 * Loads one sound per MusicType into a SoundPool and plays it by type. The constructor resolves
 * each type's raw resource from its lower-cased name, for example Chr_Shell_on to chr_shell_on. It
 * stores the pool's sound id at the type's ordinal, and playSoundEffect reads it back from there,
 * so the array and the enum must stay in step.
 */
package com.melverio.game.basic.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.Locale;

public class SoundManager {

    public enum MusicType {
        BtnClick, Smash, Shell_on, Shell_off, Chr_Shell_on, Chr_Shell_off
    }

    /**
     * At most four effects sound at once.
     */
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    private final int[] sounds = new int[MusicType.values().length];

    /** Each type's sound is the raw resource named after it in lower case. */
    public SoundManager(Context context) {
        for (MusicType type : MusicType.values()) {
            int resId = context.getResources().getIdentifier(
                    type.name().toLowerCase(Locale.ROOT), "raw", context.getPackageName());
            sounds[type.ordinal()] = soundPool.load(context, resId, 1);
        }
    }

    public void playSoundEffect(MusicType type) {
        // Plays at full volume on both channels, once, at normal rate.
        soundPool.play(sounds[type.ordinal()], 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
