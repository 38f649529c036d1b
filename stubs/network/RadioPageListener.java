// Stand-in for the app template's radio page listener (library internal); no behaviour beyond what its callers need.
package network;

public interface RadioPageListener { void onRadioPageChanged(int position); }
