// Stand-in for media3's FlagSet (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class FlagBits {
}
