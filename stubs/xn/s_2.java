// Stand-in for kotlin-reflect's FunctionDescriptor (shrunk name) (library internal); no behaviour beyond what its callers need.
package xn;

public interface s_2 {
}
