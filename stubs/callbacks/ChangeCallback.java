// Stand-in for DivKit's internal expression change callback (library internal); no behaviour beyond what its callers need.
package callbacks;

public interface ChangeCallback {}
