// Stand-in for DivKit's internal resolved nine-patch background (library internal); no behaviour beyond what its callers need.
package state;

public class NinePatchState extends BackgroundState {
    public Object imageUrl;
    /**
     * Drops insets, which DivKit's nine-patch keeps.
     */
    public NinePatchState(Object imageUrl, android.graphics.Rect insets) { this.imageUrl = imageUrl; }
}
