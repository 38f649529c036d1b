// Stand-in for a library's internal task executor (library internal); no behaviour beyond what its callers need.
package tools;

public final class Tasks { public static void execute(Runnable task) {} }
