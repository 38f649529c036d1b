// Stand-in for Kotlin reflect's type refiner (library internal); no behaviour beyond what its callers need.
package refiner;

public class KotlinTypeRefiner {}
