// Stand-in for Vungle's metric base class (obfuscated).
package com.vungle.ads;

public abstract class i1 {
    public final com.vungle.ads.internal.protos.n_2 metricType;

    public i1(com.vungle.ads.internal.protos.n_2 metricType) { this.metricType = metricType; }

    public abstract long getValue();
}
