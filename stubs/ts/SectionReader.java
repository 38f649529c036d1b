// Stand-in for Media3's TS section reader (library internal); no behaviour beyond what its callers need.
package ts;

public class SectionReader {
    public SectionReader(Object payloadReader) {}
}
