// Stand-in for Play In-App Review's ReviewException (obfuscated).
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class a_2 extends ApiException {
    public a_2(Status status) { super(status); }
}
