// Stand-in for androidx.core's object pool (library internal); no behaviour beyond what its callers need.
package q0;

public interface c_2<T> { boolean d(T instance); T h(); }
