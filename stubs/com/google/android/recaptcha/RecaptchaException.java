// Stand-in for reCAPTCHA's RecaptchaException.
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    public RecaptchaException(String message) { super(message); }
}
