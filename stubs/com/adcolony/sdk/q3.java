// Stand-in for an AdColony internal holder (obfuscated; c = its value).
package com.adcolony.sdk;

public class q3 {
    public Object c;
}
