// Stand-in for Retrofit's converter (library internal); no behaviour beyond what its callers need.
package yr;

public interface k_2<F, T> {
    T convert(F value);
}
