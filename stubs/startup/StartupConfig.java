// Stand-in for a library's internal startup config (library internal); no behaviour beyond what its callers need.
package startup;

public interface StartupConfig {}
