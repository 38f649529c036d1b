// Stand-in for DivKit's overflow-menu view binder (library internal); no behaviour beyond what its callers need.
package app.app.multiplex;

public class MultiplexMenu {
    public Object menuSource;
}
