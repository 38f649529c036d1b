// Stand-in for kotlin-reflect's DescriptorVisibility (shrunk name) (library internal); no behaviour beyond what its callers need.
package ho;

public class o_2 {
}
