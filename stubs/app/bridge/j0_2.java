// Stand-in for gson's internal object constructor (library internal); no behaviour beyond what its callers need.
package app.bridge;

public class j0_2 implements com.google.gson.internal.ObjectConstructor<Object> { public j0_2(Object source, int kind) {} public Object construct() { return null; } }
