// Stand-in for a Vungle internal type (obfuscated).
package com.vungle.ads;

public class a1_2 {
}
