// Stand-in for a library's internal stream reader (library internal); no behaviour beyond what its callers need.
package readers;

public class StreamReader { public StreamReader(java.io.InputStream stream, java.nio.charset.Charset charset) {} }
