// Stand-in for an R8-merged library-internal class in appcompat's package: an SDK's Dagger-style component
// (provider fields b..i) that is also the annotation-argument visitor type of the merged kotlin-reflect code.
package androidx.appcompat.widget;

public class c4_2 {
    public Object b, c, d, f, g, h, i;
}
