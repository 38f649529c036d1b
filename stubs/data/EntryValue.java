// Stand-in for a map entry value (library internal); no behaviour beyond what its callers need.
package data;

public class EntryValue {
}
