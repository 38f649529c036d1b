// Stand-in for the transport runtime's payload transformer (library internal); no behaviour beyond what its callers need.
package transformers;

public class PayloadTransformer {
    public PayloadTransformer(int kind) {}
}
