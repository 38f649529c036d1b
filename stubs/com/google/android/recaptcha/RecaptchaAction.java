// Stand-in for reCAPTCHA's RecaptchaAction.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
