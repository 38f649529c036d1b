/*
 * Keeps only a reference to the player activity, fixed at construction, for the play button to act
 * on.
 */
package app.landalia.handler;

import lantevik.landalia.activity.NSoftsPlayerActivity;

/** Target of a pager page's play button (ClickHandler 14): plays the page shown in the player. */
public final class PlayerPageHandler {
    public final NSoftsPlayerActivity activity;

    public PlayerPageHandler(NSoftsPlayerActivity activity) {
        this.activity = activity;
    }
}
