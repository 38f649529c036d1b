// Stand-in for an IronSource controller internal (obfuscated; no behaviour).
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 target, String value) {}

    public static class r_2 {
        public static void a(r_2 target, String value) {}
    }
}
