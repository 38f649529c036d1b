// Stand-in for DivKit's internal resolved image background (library internal); no behaviour beyond what its callers need.
package state;

public class ImageState extends BackgroundState {
    public double alpha; public Enum<?> alignmentHorizontal, alignmentVertical, scale; public Object imageUrl;
    public ImageState(double alpha, Enum<?> alignmentHorizontal, Enum<?> alignmentVertical, Object imageUrl, boolean preload, Enum<?> scale, java.util.List<?> filters, boolean opaque) {
        // Drops preload, filters and opaque, which DivKit keeps.
        this.alpha = alpha; this.alignmentHorizontal = alignmentHorizontal; this.alignmentVertical = alignmentVertical; this.imageUrl = imageUrl; this.scale = scale;
    }
}
