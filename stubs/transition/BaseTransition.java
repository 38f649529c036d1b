// Stand-in for AndroidX transition (library internal); no behaviour beyond what its callers need.
package transition;

public class BaseTransition {
    private long duration = -1, startDelay = -1;
    private android.animation.TimeInterpolator interpolator;
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getStartDelay() { return startDelay; }
    public void setStartDelay(long startDelay) { this.startDelay = startDelay; }
    public android.animation.TimeInterpolator getInterpolator() { return interpolator; }
    public void setInterpolator(android.animation.TimeInterpolator interpolator) { this.interpolator = interpolator; }
    /**
     * Ignores the id here; AndroidX Transition records it so the transition runs only on views
     * with that id.
     */
    public void addTarget(int id) {}
}
