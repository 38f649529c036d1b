// Stand-in for a Start.io internal (obfuscated; no behaviour).
package com.startapp.sdk.internal;

public class k8_2 {
    public void b(Boolean value) {}
    public void c() {}
}
