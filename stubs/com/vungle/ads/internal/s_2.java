// Stand-in for Vungle's internal ad (obfuscated).
package com.vungle.ads.internal;

public class s_2 {
}
