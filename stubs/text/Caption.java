// Stand-in for media3's Cue (library internal); no behaviour beyond what its callers need.
package text;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Caption {
    public static final String KEY_TEXT = "0";
    public static final String KEY_CUSTOM_SPANS = "1";
    public static final String KEY_ALIGNMENT = "2";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_SIZE = "b";
    public static final String KEY_BITMAP_HEIGHT = "c";
    public static final String KEY_WINDOW_COLOR_SET = "d";
    public static final String KEY_WINDOW_COLOR = "e";
    public static final String KEY_VERTICAL_TYPE = "f";
    public static final String KEY_SHEAR = "g";
    public static final String KEY_BITMAP = "h";
    public static final String KEY_BITMAP_BYTES = "i";

    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shear;

    public Caption(CharSequence text, Layout.Alignment alignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shear) {
        // Stores the text as given and accepts any mix of text and bitmap; media3's Cue requires
        // exactly one of the two and throws otherwise, and it copies the text into a String or
        // SpannedString.
        this.text = text;
        this.alignment = alignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shear = shear;
    }
}
