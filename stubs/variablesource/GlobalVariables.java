// Stand-in for DivKit's global variable controller (library internal); no behaviour beyond what its callers need.
package variablesource;

public class GlobalVariables {
    public Object variableObservers = new java.util.concurrent.ConcurrentLinkedQueue<Object>();
}
