// Stand-in for kotlin-reflect's internal lookup location (library internal); no behaviour beyond what its callers need.
package lookup;

public enum LookupLocation { FROM_JAVA_LOADER }
