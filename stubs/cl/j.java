// Stand-in for DivKit's variable callback (library internal); no behaviour beyond what its callers need.
package cl;

public class j {}
