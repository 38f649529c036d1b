// Stand-in for DivKit's div item (library internal); no behaviour beyond what its callers need.
package divitems;

public class DivItem {
    public Div div;
    public static class Div {
        public Value value() { return null; }
    }
    public static class Value {
        public String id;
        public divmodel.AppearanceTransition transitionIn() { return null; }
        public divmodel.ChangeTransition transitionChange() { return null; }
        public divmodel.AppearanceTransition transitionOut() { return null; }
    }
}
