// Stand-in for a library's capacity table (library internal); no behaviour beyond what its callers need.
package capacity;

public class CapacityTable {
    public CapacityTable(int kind) {}
}
