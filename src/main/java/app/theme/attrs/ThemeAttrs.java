/*
 * Holds two constant int arrays of attribute ids, grouped as primary and secondary, with no
 * behavior of its own.
 */
package app.theme.attrs;

public abstract class ThemeAttrs {

    public static final int[] primaryAttrIds = {
            2130969392,
            2130970015
    };

    public static final int[] secondaryAttrIds = {
            16842931,
            2130969408,
            2130969409,
            2130969410,
            2130969459,
            2130969469,
            2130969470
    };
}
