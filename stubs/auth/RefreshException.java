// Stand-in for Firebase's token refresh exception (library internal); no behaviour beyond what its callers need.
package auth;

public class RefreshException extends Exception {}
