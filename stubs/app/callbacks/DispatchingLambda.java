// Stand-in for a Kotlin-merged no-argument lambda (library internal); no behaviour beyond what its callers need.
package app.callbacks;

public final class DispatchingLambda implements kotlin.jvm.functions.Function0<Object> {
    public final Object captured;
    public final int kind;

    public DispatchingLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    public Object invoke() { return null; }
}
