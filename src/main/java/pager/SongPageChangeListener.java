/*
 * Keeps the player screen in step with the page the pager shows. On each selection it reads the
 * matching entry of the shared AdConfig.playList, writes its text, counter, rating and favourite
 * state into the activity's views, then has the pager adapter refresh its play buttons.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import config.AdConfig;
import lantevik.landalia.activity.NSoftsPlayerActivity;
import model.RadioItem;

/**
 * Player pager swipes: the title, artist, rating, favourite and counter follow the page shown
 * (rating, favourite, share and report act on that page), and the play buttons are refreshed.
 */
public final class SongPageChangeListener implements ViewPager.OnPageChangeListener {
    public final NSoftsPlayerActivity activity;
    public final int kind;

    public SongPageChangeListener(NSoftsPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Positions outside AdConfig.playList are ignored, so the get below never throws and the
        // views keep their previous values.
        if (position < 0 || position >= AdConfig.playList.size()) return;
        RadioItem item = AdConfig.playList.get(position);
        activity.musicTitleText.setText(item.title);
        activity.musicArtistText.setText(item.catName);
        // The counter is 1-based: position 2 in a list of 10 items shows "3/10".
        activity.musicSongCountText.setText((position + 1) + "/" + AdConfig.playList.size());
        try {
            // averageRating is text; anything Float.parseFloat rejects, including null, shows as 0
            // stars.
            activity.musicRatingBar.setRating(Float.parseFloat(item.averageRating));
        } catch (Exception e) {
            activity.musicRatingBar.setRating(0f);
        }
        activity.updateFavIcon(item.isFavourite);
        activity.songPagerAdapter.updatePlayButtons();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
