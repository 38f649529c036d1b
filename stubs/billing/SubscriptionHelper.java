// Stand-in for the app template's subscription helper (library internal); no behaviour beyond what its callers need.
package billing;

public class SubscriptionHelper { public Object activity, loadingDialog; }
