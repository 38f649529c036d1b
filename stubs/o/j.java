// Stand-in for appcompat's MenuBuilder (library internal); no behaviour beyond what its callers need.
package o;

public class j {
}
