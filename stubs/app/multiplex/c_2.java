// Stand-in for Kotlin reflect's class finder (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class c_2 {}
