// Stand-in for kotlin.coroutines.jvm.internal's CoroutineStackFrame (library internal); no behaviour beyond what its callers need.
package an;

public interface d_2 {
    d_2 getCallerFrame();
}
