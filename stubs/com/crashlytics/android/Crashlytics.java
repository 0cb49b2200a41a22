/*
 * Stand-in for the crash-reporting kit, which is not served: it collects nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
