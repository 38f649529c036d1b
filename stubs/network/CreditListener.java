// Stand-in for the app template's reward credit listener (library internal); no behaviour beyond what its callers need.
package network;
public interface CreditListener { void onCreditResult(int resultCode, boolean success); }
