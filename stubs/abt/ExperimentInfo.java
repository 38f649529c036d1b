// Stand-in for Firebase A/B Testing's AbtExperimentInfo (library internal); no behaviour beyond what its callers need.
package abt;

import java.util.Date;

public class ExperimentInfo {
    /**
     * Every argument is dropped in this stub, whereas Firebase's AbtExperimentInfo keeps each one
     * for its getters.
     */
    public ExperimentInfo(String experimentId, String variantId, String triggerEventName, Date experimentStartTime,
            long triggerTimeoutInMillis, long timeToLiveInMillis) {}
}
