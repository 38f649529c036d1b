// Stand-in for kotlin-reflect's ClassDescriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface ClassSymbol {
    Object getThisReceiver();
}
