// Stand-in for Glide's pooled message digest holder (library internal); no behaviour beyond what its callers need.
package cachekeys;

public class DigestHolder {
    public java.security.MessageDigest digest;
}
