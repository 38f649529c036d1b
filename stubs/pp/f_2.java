// Stand-in for Kotlin reflect's type refiner (library internal); no behaviour beyond what its callers need.
package pp;

public class f_2 {}
