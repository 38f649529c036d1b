// Stand-in for a Vungle internal type (obfuscated).
package com.vungle.ads;

public class r0_2 {
}
