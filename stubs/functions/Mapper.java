// Stand-in for a library's one-argument function (library internal); no behaviour beyond what its callers need.
package functions;

public interface Mapper {
    Object invoke(Object value);
}
