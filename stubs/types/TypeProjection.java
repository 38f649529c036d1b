// Stand-in for Kotlin reflect's type projection (library internal); no behaviour beyond what its callers need.
package types;

public class TypeProjection {}
