// Stand-in for Firebase components' registration (library internal); no behaviour beyond what its callers need.
package registry;

public class Registration {
}
