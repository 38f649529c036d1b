// Stand-in for the plan selection callback of the subscription plan list (an interface kept in a Start.io package): f gets the chosen position.
package com.startapp.sdk.ads.banner.bannerstandard;

public interface k_2 {
    void f(int position);
}
