// Stand-in for Kotlin reflect's built-ins loader (library internal); no behaviour beyond what its callers need.
package builtins;

public class BuiltInsLoader {}
