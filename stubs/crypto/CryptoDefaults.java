// Stand-in for a crypto library's defaults (library internal); no behaviour beyond what its callers need.
package crypto;

public final class CryptoDefaults { public static final String mode = "AES/CBC/PKCS7Padding"; }
