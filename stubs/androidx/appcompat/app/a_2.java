// Stand-in for an R8-merged class named like appcompat's ActionBar; only DivKit's static subscription helper J is used (the ActionBar uses were mended to the real class).
package androidx.appcompat.app;

public class a_2 {
    public static void J(Object references, Object value, Object resolver, Object errorCollector) {}
}
