// Stand-in for DivKit's state panel view (library internal); no behaviour beyond what its callers need.
package app.state;

public class StatePanel {
    public final Holder stateHolder = new Holder();

    public static class Holder {
        public Object h = new PanelState();

        public void c(Object value) { h = value; }
    }
}
