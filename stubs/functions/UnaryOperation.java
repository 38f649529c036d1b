// Stand-in for kotlin's Function1 (library internal); no behaviour beyond what its callers need.
package functions;

public interface UnaryOperation {
    Object invoke(Object arg);
}
