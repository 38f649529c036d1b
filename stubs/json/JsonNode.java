// Stand-in for kotlinx.serialization's JSON element (library internal); no behaviour beyond what its callers need.
package json;

public class JsonNode {}
