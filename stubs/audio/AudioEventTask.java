// Stand-in for media3's audio event runnable (library internal); no behaviour beyond what its callers need.
package audio;

public class AudioEventTask implements Runnable {
    public AudioEventTask(Object dispatcher, Object event, int kind) {}

    public void run() {}
}
