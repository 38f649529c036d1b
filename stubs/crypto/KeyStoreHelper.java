// Stand-in for a crypto library's key store access (library internal); no behaviour beyond what its callers need.
package crypto;
import java.security.KeyStore;
public class KeyStoreHelper {
    public java.io.File keyStoreFile;
    public char[] password = new char[0];
    public KeyStoreHelper(android.content.Context context) { keyStoreFile = new java.io.File(context.getFilesDir(), "keystore"); }
    public KeyStore androidKeyStore() throws Exception { KeyStore ks = KeyStore.getInstance("AndroidKeyStore"); ks.load(null); return ks; }
    public KeyStore fileKeyStore() throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        if (keyStoreFile.exists()) { try (java.io.InputStream in = new java.io.FileInputStream(keyStoreFile)) { ks.load(in, password); } } else ks.load(null, password);
        return ks;
    }
}
