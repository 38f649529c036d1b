// Stand-in for DivKit's disposable subscription (library internal); no behaviour beyond what its callers need.
package ii;

public class c_2 {}
