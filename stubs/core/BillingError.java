// Stand-in for a billing error (library internal); no behaviour beyond what its callers need.
package core;

public class BillingError {
    public final int code;
    public final String message;
    public final int kind;

    public BillingError(int code, String message, int kind) {
        this.code = code;
        this.message = message;
        this.kind = kind;
    }
}
