// Stand-in for OkHttp's HTTP/2 frame direction names (library internal); no behaviour beyond what its callers need.
package util;

public final class Directions {
    public static String directionName(int type) { return type == 0 ? "<<" : ">>"; }
}
