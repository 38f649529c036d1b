// Stand-in for Firebase In-App Messaging's experiment payload proto.
package com.google.firebase.inappmessaging;

public final class ExperimentPayloadProto {
    public static class ExperimentPayload {
        /**
         * Nothing here sets these, so every payload keeps empty strings and zero times.
         */
        private String experimentId = "", variantId = "", triggerEvent = "";
        private long experimentStartTimeMillis, triggerTimeoutMillis, timeToLiveMillis;

        public String getExperimentId() { return experimentId; }
        public String getVariantId() { return variantId; }
        public String getTriggerEvent() { return triggerEvent; }
        public long getExperimentStartTimeMillis() { return experimentStartTimeMillis; }
        public long getTriggerTimeoutMillis() { return triggerTimeoutMillis; }
        public long getTimeToLiveMillis() { return timeToLiveMillis; }

        @Override
        public String toString() { return "ExperimentPayload{" + experimentId + "/" + variantId + "}"; }
    }
}
