/*
 * Stand-in for the crash-reporting SDK's kit type, which is not served.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
