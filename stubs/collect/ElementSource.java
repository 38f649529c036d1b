// Stand-in for Guava's element source (library internal); no behaviour beyond what its callers need.
package collect;

public class ElementSource {}
