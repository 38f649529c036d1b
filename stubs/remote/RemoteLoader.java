// Stand-in for a library's remote loader (library internal); no behaviour beyond what its callers need.
package remote;

public class RemoteLoader extends loaders.Loader {
    public RemoteLoader(Object helper) {}
}
