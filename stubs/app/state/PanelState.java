// Stand-in for DivKit's panel state value (library internal); no behaviour beyond what its callers need.
package app.state;

public class PanelState {
    public PanelState copy(boolean expanded) { return new PanelState(); }
}
