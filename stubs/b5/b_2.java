// Stand-in for androidx.sqlite's open-helper configuration (library internal); no behaviour beyond what its callers need.
package b5;

public class b_2 { public b_2(android.content.Context context, String name, Object callback, boolean useNoBackup, boolean allowDataLossOnRecovery) {} }
