// Stand-in for Play In-App Review's ReviewManager (obfuscated; a(activity, info) = launchReviewFlow, which completes at once without UI).
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    public final f_2 a;

    public c_2(f_2 service) { a = service; }

    public Task<Void> a(Activity activity, ReviewInfo info) { return Tasks.forResult(null); }
}
