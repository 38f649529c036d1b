// Stand-in for Glide's internal array pool (library internal); no behaviour beyond what its callers need.
package pooling;

/**
 * get always returns a new byte array of exactly the requested size, whatever the type, and put
 * keeps nothing, unlike Glide's array pool, which reuses arrays that were put back.
 */
public class ByteArrayPool { public Object get(Class<?> type, int size) { return new byte[size]; } public void put(Object array) {} }
