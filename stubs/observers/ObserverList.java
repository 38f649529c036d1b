// Stand-in for DivKit's observer list (library internal); no behaviour beyond what its callers need.
package observers;

public class ObserverList {}
