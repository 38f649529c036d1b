// Stand-in for the transport runtime's encoding (library internal); no behaviour beyond what its callers need.
package encoding;

public class Encoding {
    public Encoding(String name) {}
}
