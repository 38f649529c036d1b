// Stand-in for Media3's crypto config (library internal); no behaviour beyond what its callers need.
package drm;

public class CryptoConfig {}
