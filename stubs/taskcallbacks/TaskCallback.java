// Stand-in for a task completion callback (library internal); no behaviour beyond what its callers need.
package taskcallbacks;

public class TaskCallback {}
