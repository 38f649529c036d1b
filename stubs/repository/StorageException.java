// Stand-in for DivKit's storage exception (library internal); no behaviour beyond what its callers need.
package repository;

public class StorageException extends Exception {}
