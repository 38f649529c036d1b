// Stand-in for Vungle's metric type proto (obfuscated).
package com.vungle.ads.internal.protos;

public class n_2 {
}
