/*
 * Stand-in for the crash-reporting SDK's entry point, which is not served: it starts no kit and
 * reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
