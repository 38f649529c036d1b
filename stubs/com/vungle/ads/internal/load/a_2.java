// Stand-in for Vungle's ad load callback (obfuscated).
package com.vungle.ads.internal.load;

public interface a_2 {
    void onFailure(com.vungle.ads.w2_2 error);
    void onSuccess(model.Advertisement advertisement);
}
