// Stand-in for Retrofit's call adapter (library internal); no behaviour beyond what its callers need.
package yr;

public interface e_2<R, T> {
    T w(x_2<R> call);
    java.lang.reflect.Type j();
}
