// Stand-in for kotlin-reflect's internal declaration container (library internal); no behaviour beyond what its callers need.
package reflection;

public class DeclarationContainer {}
