// Stand-in for DivKit's internal div view (library internal); no behaviour beyond what its callers need.
package fj;

public class q_2 {
    public Object actionHandler;
    public void addLoadReference(Object request, android.view.View view) {}
}
