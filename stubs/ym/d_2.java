// Stand-in for kotlin.coroutines' Continuation (library internal); no behaviour beyond what its callers need.
package ym;

public interface d_2 {
    i_2 getContext();

    void resumeWith(Object result);
}
