// Stand-in for a OneSignal push registration internal type (obfuscated).
package com.onesignal.notifications.internal.registration.impl;

public class c_2 {
}
