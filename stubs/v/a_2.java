// Stand-in for androidx.collection's internal entry set (library internal); no behaviour beyond what its callers need.
package v;

/**
 * Always empty here; androidx.collection's entry set iterates the map's entries.
 */
public class a_2 { public java.util.Iterator<Object> iterator() { return java.util.Collections.emptyIterator(); } }
