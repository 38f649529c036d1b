// Stand-in for Google Mobile Ads (AdMob)'s AdRequest with its Builder (network extras are kept, not sent).
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Map<Class<?>, Bundle> extras) { networkExtras = extras; }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
            extras.put(adapterClass, bundle);
            return this;
        }

        public AdRequest build() { return new AdRequest(extras); }
    }
}
