// Stand-in for gson's internal collection constructor (library internal); no behaviour beyond what its callers need.
package ua;

/**
 * construct gives null here; gson's collection constructors return a new empty collection.
 */
public class d_2 implements com.google.gson.internal.ObjectConstructor<Object> { public d_2(int kind) {} public Object construct() { return null; } }
