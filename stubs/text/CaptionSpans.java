// Stand-in for media3's CustomSpanBundler (library internal); no behaviour beyond what its callers need.
package text;

import android.os.Bundle;
import android.text.Spanned;

public final class CaptionSpans {
    public static final String KEY_START = "0";
    public static final String KEY_END = "1";
    public static final String KEY_FLAGS = "2";
    public static final String KEY_TYPE = "3";
    public static final String KEY_PARAMS = "4";

    public static Bundle toBundle(Spanned spanned, Object span, int type, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_START, spanned.getSpanStart(span));
        bundle.putInt(KEY_END, spanned.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        if (params != null) bundle.putBundle(KEY_PARAMS, params);
        return bundle;
    }
}
