// Stand-in for kotlin.coroutines' EmptyCoroutineContext (library internal); no behaviour beyond what its callers need.
package ym;

public final class j implements i_2 {
    public static final j b = new j();

    public Object fold(Object initial, hn.c_2 operation) { return initial; }

    public g_2 get(h_2 key) { return null; }

    public i_2 minusKey(h_2 key) { return this; }

    public i_2 plus(i_2 context) { return context; }
}
