// Stand-in for a billing connector library's error response (library internal); no behaviour beyond what its callers need.
package billing;

public class BillingErrorResponse { public Enum<?> errorType; }
