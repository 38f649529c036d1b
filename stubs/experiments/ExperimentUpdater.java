// Stand-in for Firebase In-App Messaging's AbtIntegrationHelper (library internal); no behaviour beyond what its callers need.
package experiments;

public class ExperimentUpdater {
    public AbTesting abTesting;

    public static class AbTesting {
        public void setActive(abt.ExperimentInfo info) throws abt.ExperimentException {}
    }
}
