// Stand-in for protobuf-lite's internal Java field type (library internal); no behaviour beyond what its callers need.
package yo;

public enum p0_2 { MESSAGE }
