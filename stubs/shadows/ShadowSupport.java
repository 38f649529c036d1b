// Stand-in for DivKit's shadow-aware view (library internal); no behaviour beyond what its callers need.
package shadows;

public interface ShadowSupport { void applyShadow(android.view.View view, divdata.Shadow shadow, Object resolver); }
