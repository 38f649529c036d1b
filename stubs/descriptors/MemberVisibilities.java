// Stand-in for kotlin-reflect's DescriptorVisibilities (library internal); no behaviour beyond what its callers need.
package descriptors;

public final class MemberVisibilities {
    public static final Object PROTECTED = new Object();
}
