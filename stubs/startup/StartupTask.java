// Stand-in for a library's internal startup task (library internal); no behaviour beyond what its callers need.
package startup;

public class StartupTask implements Runnable { public StartupTask(Object owner, int kind) {} public void run() {} }
