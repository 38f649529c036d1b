// Stand-in for a DI library's provider (library internal); no behaviour beyond what its callers need.
package deps;

public interface DependencyProvider {}
