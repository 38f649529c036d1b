// Stand-in for AdColony's UI thread helper (obfuscated): p posts a task to the main looper.
package com.adcolony.sdk;

public class y3_2 {
    public static void p(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
}
