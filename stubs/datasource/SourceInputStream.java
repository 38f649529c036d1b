// Stand-in for Media3's data source input stream (library internal); no behaviour beyond what its callers need.
package datasource;

public class SourceInputStream extends java.io.InputStream {
    /**
     * Always reports end-of-stream.
     */
    public int read() { return -1; }
}
