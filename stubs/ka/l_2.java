// Stand-in for Firebase's reCAPTCHA config exception (library internal); no behaviour beyond what its callers need.
package ka;

public class l_2 extends Exception {
    public l_2(String message) { super(message); }
}
