// Stand-in for a OneSignal threading internal type (obfuscated).
package com.onesignal.common.threading;

public class j {
}
