// Stand-in for DivKit's storage component (library internal); no behaviour beyond what its callers need.
package component;

public class StorageComponent {}
