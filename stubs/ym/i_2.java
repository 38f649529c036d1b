// Stand-in for kotlin.coroutines' CoroutineContext (library internal); no behaviour beyond what its callers need.
package ym;

public interface i_2 {
    Object fold(Object initial, hn.c_2 operation);

    g_2 get(h_2 key);

    i_2 minusKey(h_2 key);

    i_2 plus(i_2 context);
}
