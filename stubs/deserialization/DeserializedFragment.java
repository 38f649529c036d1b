// Stand-in for kotlin-reflect's internal deserialized package fragment (library internal); no behaviour beyond what its callers need.
package deserialization;

public class DeserializedFragment { public metadata.ClassDataLookup classDataLookup; }
