// Stand-in for Kotlin reflect's raw type erasure (library internal); no behaviour beyond what its callers need.
package typeattributes;

public class RawTypeErasure {}
