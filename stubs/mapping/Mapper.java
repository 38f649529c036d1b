// Stand-in for a function (library internal); no behaviour beyond what its callers need.
package mapping;

public interface Mapper {
    Object apply(Object value);
}
