// Stand-in for the transport runtime's destinations (library internal); no behaviour beyond what its callers need.
package destinations;

public final class Destinations {
    public static final Object DEFAULT = new Object();
}
