// Stand-in for Kotlin reflect's Java signature enhancer (library internal); no behaviour beyond what its callers need.
package enhancement;

public class SignatureEnhancer {
    public boolean skipRawTypes;
    public Object context;
}
