/*
 * Picks the drawable and color lookup that suits the device's Android version. It uses the newer
 * Context methods where they exist and the older Resources methods on earlier versions.
 */
package com.lanvedor.status.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class Deprecated {
    private Activity activity;
    public Deprecated( Context context) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        activity = (Activity)context;
    }
    @SuppressWarnings("deprecation")
    public Drawable getDrawable(int drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return activity.getDrawable(drawable);
        }
        return activity.getResources().getDrawable(drawable);
    }

    @SuppressWarnings("deprecation")
    public int getColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.getColor(color);
        }
        return activity.getResources().getColor(color);
    }
}
