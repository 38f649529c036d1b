// Stand-in for media3's internal audio error event task (library internal); no behaviour beyond what its callers need.
package audio;

public class AudioErrorTask implements Runnable { public AudioErrorTask(Object dispatcher, Exception error, int kind) {} public void run() {} }
