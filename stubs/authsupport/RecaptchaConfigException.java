// Stand-in for Firebase Auth's reCAPTCHA config exception (library internal); no behaviour beyond what its callers need.
package authsupport;

public class RecaptchaConfigException extends Exception {}
