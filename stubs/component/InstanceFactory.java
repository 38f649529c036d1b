// Stand-in for Firebase components' ComponentFactory (library internal); no behaviour beyond what its callers need.
package component;

public interface InstanceFactory {
    Object create(com.adcolony.sdk.ReportDialog container);
}
