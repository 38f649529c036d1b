// Stand-in for kotlin.coroutines' AbstractCoroutineContextElement (library internal); no behaviour beyond what its callers need.
package contexts;

public abstract class ContextElement {
    public final Object key;

    public ContextElement(Object key) { this.key = key; }
}
