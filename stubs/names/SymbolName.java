// Stand-in for kotlin-reflect's Name (library internal); no behaviour beyond what its callers need.
package names;

public final class SymbolName {
    public final String name;

    private SymbolName(String name) { this.name = name; }

    public static SymbolName of(String name) { return new SymbolName(name); }

    public String toString() { return name; }
}
