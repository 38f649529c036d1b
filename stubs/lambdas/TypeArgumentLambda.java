// Stand-in for a Kotlin-merged lambda over type arguments (library internal); no behaviour beyond what its callers need.
package lambdas;

import java.util.List;

public final class TypeArgumentLambda implements kotlin.jvm.functions.Function0<Object> {
    public final List<?> types;
    public final int kind;

    public TypeArgumentLambda(List<?> types, int kind) {
        this.types = types;
        this.kind = kind;
    }

    public Object invoke() { return null; }
}
