/*
 * Hands out one SoundManager per application context and creates a new one when the application
 * object changes. It is synchronized so that concurrent callers share one instance. Every activity
 * of the same application gets the same manager.
 */
package com.melverio.game.basic.sound;

import android.content.Context;

public class SoundManagerFactory {

    private static Context owner;
    private static SoundManager instance;

    /** One SoundManager is kept for the application; a new application gets its own. */
    public static synchronized SoundManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || owner != application) {
            owner = application;
            instance = new SoundManager(application);
        }
        return instance;
    }
}
