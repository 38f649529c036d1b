// Stand-in for DivKit's variable observer (library internal); no behaviour beyond what its callers need.
package qi;

public class a_2 {}
