/*
 * A ViewPager adapter that builds one page for each entry in the banner list. Each page shows the
 * banner's title and description and loads its image with Picasso into the main image view. A
 * separate BitmapLoadTask is started on the same URL for the second view. Pages are inflated when
 * the pager asks for them in instantiateItem and removed in destroyItem. A tap on a page goes to a
 * ShareClickListener built from the adapter, the page position and 3.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.adapters2.ShareClickListener;

import ads.AppLovinAppOpenListener;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import models.Banner;

import app.radio.BitmapLoadTask;

public final class BannerPagerAdapter extends PagerAdapter {
    public List itemList;
    public final ApiClient api;
    public final List banners;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * The list passed in is stored as-is, not copied, so getCount and instantiateItem read its
     * current contents each time.
     */
    public BannerPagerAdapter(Context context, ArrayList items) {
        // The same listener object, built around this adapter, is handed to the ApiClient below.
        final AppLovinAppOpenListener clickListener = new AppLovinAppOpenListener(this);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.banners = items;

        this.api = new ApiClient(context, clickListener);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every existing page as gone on
        // notifyDataSetChanged. All pages are then destroyed and rebuilt, rather than kept at
        // their old positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View view = inflater.inflate(R.layout.item_home_banner, container, false);

        TextView tv_name = view.findViewById(R.id.tv_home_banner);
        TextView tv_desc = view.findViewById(R.id.tv_home_banner_desc);
        ImageView iv_image = view.findViewById(R.id.iv_home_banner);
        View iv_image_blur = view.findViewById(R.id.view_home_banner);

        tv_name.setText(((Banner) banners.get(position)).title);
        tv_desc.setText(((Banner) banners.get(position)).description);

        // The same default drawable is shown both while the image loads and when the load fails.
        Picasso.get()
                .load(((Banner) banners.get(position)).imageUrl)
                .placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default)
                .into(iv_image);

        BitmapLoadTask blurTask = new BitmapLoadTask(iv_image_blur);
        blurTask.execute(((Banner) banners.get(position)).imageUrl);

        view.setOnClickListener(new ShareClickListener(this, position, 3));

        // The tag joins a fixed prefix with the position, so position 2 becomes
        // "ENCHANTED_VIEWPAGER_POSITION2". This lets a page be found later with findViewWithTag.
        view.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View)object);
    }

}
