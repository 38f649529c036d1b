// Stand-in for a crypto library's AES cipher helper (AES/CBC with the IV prefixed, Base64; without a key the text passes through; a value too short to hold an IV reads as empty) (library internal); no behaviour beyond what its callers need.
package crypto;
import android.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
public class CipherHelper {
    public CipherHelper(int kind) {}
    private static Cipher cipher() throws Exception {
        try { return Cipher.getInstance(CryptoDefaults.mode); } catch (java.security.NoSuchAlgorithmException e) { return Cipher.getInstance("AES/CBC/PKCS5Padding"); }
    }
    public String encrypt(String value, SecretKey key) throws Exception {
        if (key == null) return value;
        Cipher c = cipher();
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = c.getIV(), data = c.doFinal(value.getBytes("UTF-8")), out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
    public String decrypt(String value, SecretKey key) throws Exception {
        if (key == null) return value;
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        if (in.length < 16) return "";
        Cipher c = cipher();
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
        return new String(c.doFinal(in, 16, in.length - 16), "UTF-8");
    }
}
