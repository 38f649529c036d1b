// Stand-in for a named entry (library internal); no behaviour beyond what its callers need.
package model;

public class NamedEntry {
    public final String name;
    public final data.EntryValue value;

    public NamedEntry(String name, data.EntryValue value) {
        this.name = name;
        this.value = value;
    }
}
