/*
 * Relays load callbacks to the outer n0_2. A failure is reported with its error. A success first
 * passes the advertisement to onAdLoaded, then reports success with the stored ad markup.
 */
package com.vungle.ads

import model.Advertisement

class m0(private val outer: n0_2, private val adMarkup: String) :
    com.vungle.ads.internal.load.a_2 {
    override fun onFailure(error: w2_2) {
        outer.onLoadFailure(outer, error)
    }

    override fun onSuccess(advertisement: Advertisement) {
        outer.onAdLoaded(advertisement)
        outer.onLoadSuccess(outer, adMarkup)
    }
}
