// Stand-in for Kotlin reflect's not-found class descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public final class NotFoundDescriptor {
    public static final NotFoundDescriptor INSTANCE = new NotFoundDescriptor();
}
