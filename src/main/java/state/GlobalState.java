/*
 * Resets two shared static values: the search text to empty and the recreate flag to false.
 */
package state;

import config.AdConfig;
import config.AppFlags;

/** Main-screen state that must not outlive it: the last search and a pending rebuild (the play queue stays for the service). */
public final class GlobalState {
    private GlobalState() {
    }

    public static void clear() {
        AdConfig.searchText = "";
        AppFlags.isRecreate = Boolean.FALSE;
    }
}
