/*
 * Reaches the private soundPool of the application's SoundManager by reflection and asks
 * Robolectric's shadow whether a raw resource id was played.
 */
package com.melverio.game.basic.sound;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Tells whether the application's SoundManager has played a raw resource. */
public class SoundsPlayed {

    public static boolean played(int resId) throws Exception {
        // Renaming the field makes this lookup throw NoSuchFieldException at run time.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // The same application yields the manager that the app code used, so its pool holds those
        // plays.
        SoundManager manager = SoundManagerFactory.getInstance(RuntimeEnvironment.getApplication());
        return shadowOf((SoundPool) field.get(manager)).wasResourcePlayed(resId);
    }
}
