// Stand-in for Glide's model loader factory (library internal); no behaviour beyond what its callers need.
package loaders;

public interface FetcherFactory {
    Loader createLoader(LoaderRegistry registry);
    void onCleared();
}
