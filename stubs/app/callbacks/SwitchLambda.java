// Stand-in for a Kotlin-merged one-argument lambda (library internal); no behaviour beyond what its callers need.
package app.callbacks;

public final class SwitchLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Object captured;
    public final int kind;

    public SwitchLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    public Object invoke(Object arg) { return null; }
}
