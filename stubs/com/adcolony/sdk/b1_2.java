// Stand-in for an AdColony-package internal runnable (obfuscated; no behaviour).
package com.adcolony.sdk;

public class b1_2 implements Runnable {
    public b1_2(Object owner, Object next, Object item, Object token, int kind) {}

    @Override
    public void run() {}
}
