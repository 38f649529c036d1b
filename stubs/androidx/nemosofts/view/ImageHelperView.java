// Stand-in for androidx.nemosofts' ImageHelperView: an image view (ScaleType is ImageView's)
// that clips its content to rounded corners.
package androidx.nemosofts.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageHelperView extends AppCompatImageView {

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
