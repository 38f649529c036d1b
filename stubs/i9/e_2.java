// Stand-in for gson's internal map constructor / animator state tuple (library internal); no behaviour beyond what its callers need.
package i9;

public class e_2 implements com.google.gson.internal.ObjectConstructor<Object> { public e_2(int kind) {} public e_2(int[] specs, Object animator) {} public Object construct() { return null; } }
