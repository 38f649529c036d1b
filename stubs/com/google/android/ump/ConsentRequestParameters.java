// Stand-in for Google UMP's ConsentRequestParameters with its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean tag) { tagForUnderAgeOfConsent = tag; }

    public static final class Builder {
        private boolean tag;

        public Builder setTagForUnderAgeOfConsent(boolean tag) { this.tag = tag; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(tag); }
    }
}
