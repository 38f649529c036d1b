// Stand-in for a library's internal event callback (library internal); no behaviour beyond what its callers need.
package hooks;

public interface EventCallback {}
