// Stand-in for DivKit's variable source (library internal); no behaviour beyond what its callers need.
package variablesource;

public class LocalVariables {
    public Object declarationObservers = new java.util.concurrent.ConcurrentLinkedQueue<Object>();
}
