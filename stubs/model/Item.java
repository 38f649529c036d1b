// Stand-in for an item (library internal); no behaviour beyond what its callers need.
package model;

public class Item {
}
