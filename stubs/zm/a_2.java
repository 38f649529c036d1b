// Stand-in for kotlin.coroutines.intrinsics' CoroutineSingletons (library internal); no behaviour beyond what its callers need.
package zm;

public enum a_2 {
    COROUTINE_SUSPENDED
}
