// Stand-in for gson's internal type token (library internal); no behaviour beyond what its callers need.
package bc;
import java.lang.reflect.Type;
public class a_2 {
    public Type type;
    public Class<?> rawType = Object.class;
    /**
     * Non-Class types such as a parameterized List keep rawType Object here, whereas gson resolves
     * their raw class.
     */
    public static a_2 get(Type type) { a_2 t = new a_2(); t.type = type; if (type instanceof Class) t.rawType = (Class<?>) type; return t; }
}
