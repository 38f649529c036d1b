// Stand-in for gson's internal failing object constructor (library internal); no behaviour beyond what its callers need.
package b3;

public class q_2 implements com.google.gson.internal.ObjectConstructor<Object> { public q_2(String message, int kind, boolean flag) {} public Object construct() { return null; } }
