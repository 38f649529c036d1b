/*
 * Shows one preview page in a ViewPager for each now-playing screen id. The ids come from
 * NowPlayingScreens.getScreens(7), which getCount, getPageTitle and instantiateItem each index by
 * page position, so all three must see the same array. Each page is a newly inflated view that
 * also serves as its own page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the object as a view.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.online.malawi.radio1.R;
import screen.NowPlayingScreens;
import resources.StringResources;

import com.squareup.picasso.Picasso;

public final class NowPlayingPagerAdapter extends PagerAdapter {

    public final Context context;

    public NowPlayingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is the array's length; for example, a three-element array gives three
        // pages.
        return NowPlayingScreens.getScreens(7).length;
    }

    @Override
    public boolean isViewFromObject(View view, final Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int screen = NowPlayingScreens.getScreens(7)[position];
        // StringResources maps the screen id to a string resource, and the page's title text uses
        // the same mapping.
        return context.getString(StringResources.getTitleResId(screen));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int screen = NowPlayingScreens.getScreens(7)[position];
        View view = LayoutInflater.from(context).inflate(R.layout.row_now_playing_screen, container, false);
        // The page is added to the container here, as PagerAdapter expects, before its image and
        // title are filled in.
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.image);
        TextView titleView = view.findViewById(R.id.title);
        Picasso picasso = Picasso.get();
        // Screen ids 1 to 7 each load the drawable with the same number, so id 3 loads np_3. Any
        // other id reaches throw null, which throws a NullPointerException.
        switch (screen) {
            case 1:
                picasso.load(R.drawable.np_1).into(imageView);
                break;
            case 2:
                picasso.load(R.drawable.np_2).into(imageView);
                break;
            case 3:
                picasso.load(R.drawable.np_3).into(imageView);
                break;
            case 4:
                picasso.load(R.drawable.np_4).into(imageView);
                break;
            case 5:
                picasso.load(R.drawable.np_5).into(imageView);
                break;
            case 6:
                picasso.load(R.drawable.np_6).into(imageView);
                break;
            case 7:
                picasso.load(R.drawable.np_7).into(imageView);
                break;
            default:
                throw null;
        }
        titleView.setText(StringResources.getTitleResId(screen));
        return view;
    }

}
