// Stand-in for kotlin's Function0 (library internal); no behaviour beyond what its callers need.
package functions;

public interface Producer {
    Object invoke();
}
