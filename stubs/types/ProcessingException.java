// Stand-in for kotlinx.serialization's SerializationException (library internal); no behaviour beyond what its callers need.
package types;

public class ProcessingException extends IllegalArgumentException {
    public ProcessingException(String message, Throwable cause) { super(message, cause); }
}
