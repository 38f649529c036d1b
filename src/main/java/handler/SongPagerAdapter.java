/*
 * Builds each page in code from the shared play queue: a full-size artwork image loaded by Picasso
 * with a centred 56 dp play button on top. The page count, item lookups and button state all read
 * AdConfig directly, so the queue must not shrink while the pager still holds pages past its new
 * end. Live buttons are tracked by position, so updatePlayButtons can refresh them when playback
 * moves without rebuilding the pages.
 */
package handler;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import app.landalia.handler.PlayerPageHandler;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.ui.ClickHandler;
import config.AdConfig;
import lantevik.landalia.activity.NSoftsPlayerActivity;
import model.RadioItem;

/**
 * Artwork pages of the play queue in the full player. A page other than the one playing shows a
 * play button (ClickHandler 14) that starts that station. playlistTag records which queue the
 * pages were built for, so the player can tell when the adapter must be set again.
 */
public final class SongPagerAdapter extends PagerAdapter {
    public final NSoftsPlayerActivity activity;
    public String playlistTag = "";
    private final SparseArray<ImageView> playButtons = new SparseArray<>();

    public SongPagerAdapter(NSoftsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Recorded each time the pager asks for the count, so the tag names the queue last used
        // for layout.
        playlistTag = AdConfig.playlistTag;
        return AdConfig.playList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged destroys and rebuilds all current
        // pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(activity);
        ImageView artwork = new ImageView(activity);
        artwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(artwork, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RadioItem item = AdConfig.playList.get(position);
        try {
            // Picasso throws on an empty path, so such an item falls back to the default artwork
            // here as well.
            Picasso.get().load(item.imageUrl).placeholder(R.drawable.material_design_default)
                    .error(R.drawable.material_design_default).into(artwork);
        } catch (Exception e) {
            artwork.setImageResource(R.drawable.material_design_default);
        }
        ImageView play = new ImageView(activity);
        play.setImageResource(R.drawable.ic_play);
        int size = AppUtils.dpToPx(56);
        page.addView(play, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        play.setOnClickListener(new ClickHandler(14, new PlayerPageHandler(activity), play));
        // Keyed by position; destroyItem removes the entry, so the map holds only pages the pager
        // still has.
        playButtons.put(position, play);
        updatePlayButton(position, play);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        playButtons.remove(position);
        container.removeView((View) object);
    }

    /** Shows the play button on every page except the one that is playing. */
    public void updatePlayButtons() {
        for (int i = 0; i < playButtons.size(); i++) {
            updatePlayButton(playButtons.keyAt(i), playButtons.valueAt(i));
        }
    }

    private void updatePlayButton(int position, ImageView play) {
        // For example, playPosition 2 with isPlayed true hides the button on page 2 only; with
        // isPlayed false or null, every page shows it.
        boolean current = position == AdConfig.playPosition && Boolean.TRUE.equals(AdConfig.isPlayed);
        play.setVisibility(current ? View.GONE : View.VISIBLE);
    }
}
