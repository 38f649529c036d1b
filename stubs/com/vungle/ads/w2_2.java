// Stand-in for Vungle's VungleError (obfuscated).
package com.vungle.ads;

public class w2_2 extends Exception {
}
