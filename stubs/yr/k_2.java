// Stand-in for Retrofit's converter under its shrunk name (library internal): the served retrofit2.Converter, without the checked exception.
package yr;

public interface k_2<F, T> extends retrofit2.Converter<F, T> {
    T convert(F value);
}
