// Stand-in for a library's internal local store (library internal); no behaviour beyond what its callers need.
package app.storage;

public interface LocalStore {}
