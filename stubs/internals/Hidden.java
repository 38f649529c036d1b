// Stand-in for the private members of served library classes that R8 inlined into the merged code: reads/writes them
// by reflection; a value that does not fit the real field (a stand-in type) is kept beside the object instead.
package internals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Hidden {
    private static final Map<Object, Map<String, Object>> aside = new WeakHashMap<>();

    public static synchronized Object get(Object o, String name) {
        if (o == null) return null;
        Map<String, Object> m = aside.get(o);
        if (m != null && m.containsKey(name)) return m.get(name);
        try { return field(o.getClass(), name).get(o); } catch (ReflectiveOperationException e) { return null; }
    }

    public static <T> T get(Object o, String name, Class<T> type) {
        Object v = get(o, name);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public static synchronized void set(Object o, String name, Object v) {
        Map<String, Object> m = aside.get(o);
        try {
            field(o.getClass(), name).set(o, v);
            if (m != null) m.remove(name);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            aside.computeIfAbsent(o, k -> new HashMap<>()).put(name, v);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f; } catch (NoSuchFieldException e) { }
        }
        throw new NoSuchFieldException(name);
    }
}
