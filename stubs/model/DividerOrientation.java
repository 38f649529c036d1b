// Stand-in for DivKit's internal divider orientation (library internal); no behaviour beyond what its callers need.
package model;

public enum DividerOrientation { HORIZONTAL, VERTICAL }
