// Stand-in for Kotlin reflect's name (library internal); no behaviour beyond what its callers need.
package names;

public class Name {
    private final String value;
    private Name(String value) { this.value = value; }
    public static Name identifier(String name) { return new Name(name); }
    public static Name of(String name) { return new Name(name); }
    public String asString() { return value; }
}
