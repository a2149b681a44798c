/*
 * Stand-in for the ad SDK, which can't be had here: it keeps the ids it is given and fetches
 * nothing.
 */
package net.youmi.android;

public class AdManager {

    static String appId;
    static String appSecret;
    static boolean testMode;

    public static void init(String appId, String appSecret, boolean testMode) {
        AdManager.appId = appId;
        AdManager.appSecret = appSecret;
        AdManager.testMode = testMode;
    }
}
