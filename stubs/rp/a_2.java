// Stand-in for Kotlin reflect's type argument list (library internal); no behaviour beyond what its callers need.
package rp;

public class a_2 extends java.util.ArrayList<Object> implements e_2 {}
