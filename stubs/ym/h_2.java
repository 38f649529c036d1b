// Stand-in for kotlin.coroutines' CoroutineContext.Key (library internal); no behaviour beyond what its callers need.
package ym;

public interface h_2 {
}
