// Stand-in for media3's VideoFrameProcessor.Factory (library internal); no behaviour beyond what its callers need.
package app.bridge;

public interface FrameProcessorFactory {
}
