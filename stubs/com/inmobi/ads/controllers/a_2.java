// Stand-in for an InMobi ad controller (obfuscated): j() gives the shared instance.
package com.inmobi.ads.controllers;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 j() { return instance; }
}
