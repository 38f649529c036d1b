// Stand-in for Guava's future listener holder (library internal); no behaviour beyond what its callers need.
package futures;

public class ListenerHolder {
    public Object source;
}
