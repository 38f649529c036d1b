// Stand-in for Kotlin reflect's raw type (library internal); no behaviour beyond what its callers need.
package typeattributes;

public class RawType {}
