// Stand-in for Firebase components' ComponentFactory (library internal); no behaviour beyond what its callers need.
package factory;

public interface ComponentFactory {
    Object create(com.adcolony.sdk.ReportDialog container);
}
