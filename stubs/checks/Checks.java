// Stand-in for a library's argument checks (library internal); no behaviour beyond what its callers need.
package checks;

public final class Checks {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
