// Stand-in for Kotlin reflect's simple type (library internal); no behaviour beyond what its callers need.
package types;

public class SimpleType extends KotlinType {}
