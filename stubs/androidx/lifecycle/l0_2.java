// Stand-in for ProcessLifecycleOwner's internal state (started/resumed counters, sent flags, registry) read by its delayed-pause runnable.
package androidx.lifecycle;

public class l0_2 {
    public int b, c;
    public boolean d, f;
    public LifecycleRegistry h;
}
