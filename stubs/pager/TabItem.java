// Stand-in for DivKit's internal tab item (library internal); no behaviour beyond what its callers need.
package pager;

public class TabItem {
    public Data data = new Data();
    public static class Data { public Action action; }
    public static class Action { public model.BackgroundSpec.Expr<Boolean> isEnabled = new model.BackgroundSpec.Expr<>(); }
}
