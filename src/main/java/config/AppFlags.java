/*
 * Static flags shared between the launcher and the main screen; like AdConfig, they last only as
 * long as the process.
 */
package config;

/** Main-screen flags: the main screen is open / must be rebuilt; latest app version from the config. */
public final class AppFlags {
    public static Boolean isAppOpen = Boolean.FALSE;
    public static Boolean isRecreate = Boolean.FALSE;
    /** "app_version" of the config reply (0 = unknown); the launcher's upgrade gate. */
    public static long appVersion = 0;

    private AppFlags() {
    }
}
