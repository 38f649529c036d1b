// Stand-in for an error callback (library internal); no behaviour beyond what its callers need.
package codes;

public interface ResultCallback {
    void onError(Exception error);
}
