// Stand-in for kotlin-reflect's KotlinType (shrunk name) (library internal); no behaviour beyond what its callers need.
package op;

public class v_2 {
}
