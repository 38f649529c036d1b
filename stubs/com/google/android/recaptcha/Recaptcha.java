// Stand-in for reCAPTCHA's Recaptcha: no client is available (the task fails).
package com.google.android.recaptcha;

import android.app.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new RecaptchaException("reCAPTCHA is not available"));
    }
}
