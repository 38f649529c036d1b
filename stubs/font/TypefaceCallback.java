// Stand-in for androidx.core's font request callback (library internal); no behaviour beyond what its callers need.
package font;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
