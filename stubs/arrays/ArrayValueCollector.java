// Stand-in for kotlin-reflect's internal annotation array value collector (library internal); no behaviour beyond what its callers need.
package arrays;

public class ArrayValueCollector implements annotations.ArrayArgumentVisitor { public ArrayValueCollector(Object owner, int kind) {} }
