// Stand-in for Kotlin reflect's error type kind (library internal); no behaviour beyond what its callers need.
package qp;

public enum i_2 { INTERSECTION_OF_ERROR_TYPES }
