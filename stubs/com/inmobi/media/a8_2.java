// Stand-in for an InMobi media internal type (obfuscated).
package com.inmobi.media;

public class a8_2 {
}
