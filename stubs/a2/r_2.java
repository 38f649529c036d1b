// Stand-in for Media3's format builder (library internal); no behaviour beyond what its callers need.
package a2;

public class r_2 extends app.bridge.r_2 {}
