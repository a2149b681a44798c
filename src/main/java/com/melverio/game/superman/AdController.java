/*
 * Shows or hides the given activity's ad_area; GONE also frees its layout space.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.view.View;

public class AdController {

    public static void initAdArea(Activity activity, boolean show) {
        activity.findViewById(R.id.ad_area).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
