// Stand-in for number-picker (com.shawnlin.numberpicker): the platform NumberPicker, with its range
// and start value read from the layout attributes app:np_min, app:np_max and app:np_value.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        setMinValue(attrs.getAttributeIntValue(NS, "np_min", 0));
        setMaxValue(attrs.getAttributeIntValue(NS, "np_max", 59));
        setValue(attrs.getAttributeIntValue(NS, "np_value", getMinValue()));
    }
}
