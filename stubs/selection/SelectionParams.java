// Stand-in for media3's track selection parameters (library internal); no behaviour beyond what its callers need.
package selection;

public class SelectionParams {
}
