// Stand-in for kotlinx.serialization's JSON tree encoder (library internal); no behaviour beyond what its callers need.
package jsonencoding;

public class TreeEncoder {
    public java.util.ArrayList<Object> tags = new java.util.ArrayList<>();
    public void putElement(String key, json.JsonNode element) {}
}
