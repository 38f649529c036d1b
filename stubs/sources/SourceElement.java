// Stand-in for kotlin-reflect's internal source element (library internal); no behaviour beyond what its callers need.
package sources;

public interface SourceElement {}
