// Stand-in for kotlin.coroutines' CoroutineContext.Element (library internal); no behaviour beyond what its callers need.
package ym;

public interface g_2 {
}
