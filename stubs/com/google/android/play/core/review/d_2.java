// Stand-in for Play In-App Review's request callback (obfuscated): passes a review answer to the task sources.
package com.google.android.play.core.review;

import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 {
    public final f_2 service;
    public final TaskCompletionSource<ReviewInfo> source;

    public d_2(f_2 service, TaskCompletionSource<ReviewInfo> source, TaskCompletionSource<ReviewInfo> same) {
        this.service = service;
        this.source = source;
    }
}
