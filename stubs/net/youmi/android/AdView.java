/*
 * Stand-in for the ad SDK's banner: a plain grey strip that reads "Ad". It fetches and shows no
 * ad, so the request interval and the animation setting do nothing.
 */
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setBackground(new ColorDrawable(Color.GRAY));
    }

    public void setRequestInterval(int seconds) {
    }

    public void setChangeAdAnimtion(boolean animation) {
    }

    /** Sets the alpha of the grey background, 0 (clear) to 255. */
    public void setBackgroundTransparent(int alpha) {
        getBackground().setAlpha(alpha);
    }
}
