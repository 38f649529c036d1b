// Stand-in for kotlin's Function2 (library internal); no behaviour beyond what its callers need.
package functions;

public interface Operation {
    Object invoke(Object first, Object second);
}
