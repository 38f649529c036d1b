// Stand-in for kotlin-reflect's internal reflection error (library internal); no behaviour beyond what its callers need.
package errors;

public class ReflectionException extends RuntimeException { public ReflectionException(String message, int kind) { super(message); } }
