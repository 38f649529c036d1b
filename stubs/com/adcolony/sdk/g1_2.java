// Stand-in for AdColony's JSON message body (obfuscated; x = string value of a key).
package com.adcolony.sdk;

import org.json.JSONObject;

public class g1_2 {
    public final JSONObject json = new JSONObject();

    public String x(String key) { return json.optString(key); }
}
