// Stand-in for Kotlin reflect's class data (library internal); no behaviour beyond what its callers need.
package kp;

public class d_2 {}
