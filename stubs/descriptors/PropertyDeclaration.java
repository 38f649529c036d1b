// Stand-in for kotlin-reflect's internal property descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface PropertyDeclaration {
    Object dispatchReceiver();
    Object extensionReceiver();
    boolean isVar();
}
