/*
 * Produces, on invoke, whatever the outer n0_2's constructAdInternal returns when called with that
 * object's context.
 */
package com.vungle.ads

import functions.Producer
import kotlin.jvm.internal.Lambda

public class l0_2(private val outer: n0_2) : Lambda<Any?>(0), Producer {
    override fun invoke(): com.vungle.ads.internal.s_2 {
        return outer.constructAdInternal(outer.context)
    }
}
