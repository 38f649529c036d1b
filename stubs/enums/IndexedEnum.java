// Stand-in for an enum read by index (library internal); no behaviour beyond what its callers need.
package enums;

public enum IndexedEnum {
}
