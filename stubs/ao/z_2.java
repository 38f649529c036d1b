// Stand-in for kotlin-reflect's ReceiverParameterDescriptor (shrunk name) (library internal); no behaviour beyond what its callers need.
package ao;

public class z_2 {
}
