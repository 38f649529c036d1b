// Stand-in for a function (library internal); no behaviour beyond what its callers need.
package functions;

public interface MapFunction {
    Object apply(Object value);
}
