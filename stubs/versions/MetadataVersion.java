// Stand-in for Kotlin metadata version (library internal); no behaviour beyond what its callers need.
package versions;

public class MetadataVersion {}
