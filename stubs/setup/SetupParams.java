// Stand-in for a library's internal setup parameters (library internal); no behaviour beyond what its callers need.
package setup;

public class SetupParams {}
