/*
 * Stores the help-seen flag in the private superman shared preferences. isHelpShowed reads false
 * until setHelpShowed has run once.
 */
package com.melverio.game.superman;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    private static final String HELP_SHOWED = "help_showed";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("superman", Context.MODE_PRIVATE);
    }

    public static boolean isHelpShowed(Context context) {
        return getPreferences(context).getBoolean(HELP_SHOWED, false);
    }

    public static void setHelpShowed(Context context) {
        // apply writes to disk in the background, but isHelpShowed sees the new value at once.
        getPreferences(context).edit().putBoolean(HELP_SHOWED, true).apply();
    }
}
