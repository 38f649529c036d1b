// Stand-in for a file channel provider (library internal); no behaviour beyond what its callers need.
package channels;

public interface ChannelProvider {
    java.nio.channels.FileChannel openChannel() throws java.io.IOException;
}
