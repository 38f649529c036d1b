// Stand-in for a DI provider combining three inputs (library internal); no behaviour beyond what its callers need.
package binding;

import provider.ValueProvider;

public class CombinedProvider implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int kind;

    public CombinedProvider(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
