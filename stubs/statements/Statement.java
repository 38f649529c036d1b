// Stand-in for DivKit's SQL statement (library internal); no behaviour beyond what its callers need.
package statements;

public class Statement {}
