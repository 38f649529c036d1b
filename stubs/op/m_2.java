// Stand-in for Kotlin reflect's definitely-not-null type (library internal); no behaviour beyond what its callers need.
package op;

public class m_2 extends z_2 {}
