// Stand-in for DivKit's internal tabs controller (library internal); no behaviour beyond what its callers need.
package pager;

public class TabsController {
    public androidx.viewpager.widget.ViewPager viewPager;
    public Binder binder = new Binder();
    public static class Binder { public Context context = new Context(); public ActionBinder actionBinder = new ActionBinder(); }
    public static class Context { public fj.q_2 divView; public expressions.ExpressionResolver resolver; }
    public static class ActionBinder { public void c(Object view, Object resolver, Object action, String reason, Object id, Object handler) {} }
}
