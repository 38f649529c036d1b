// Stand-in for DivKit's stored values database (library internal); no behaviour beyond what its callers need.
package app.bridge;

public class DatabaseHelper {
    public Object executor;
}
