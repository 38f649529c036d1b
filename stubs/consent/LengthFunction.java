// Stand-in for an IAB TCF consent field length function (library internal); no behaviour beyond what its callers need.
package consent;

public interface LengthFunction { Object apply(Object value); }
