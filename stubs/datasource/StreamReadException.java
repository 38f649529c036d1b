// Stand-in for media3 datasource's read failure (library internal); no behaviour beyond what its callers need.
package datasource;

public class StreamReadException extends java.io.IOException {
}
