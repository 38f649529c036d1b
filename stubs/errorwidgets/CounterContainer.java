// Stand-in for DivKit's error counter container (library internal); no behaviour beyond what its callers need.
package errorwidgets;

public class CounterContainer extends android.widget.FrameLayout {
    public static final Object defaults = new Object();
    public CounterContainer(android.content.Context context, android.util.AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
