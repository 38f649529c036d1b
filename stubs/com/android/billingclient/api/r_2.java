// Stand-in for an R8-merged class kept in the Play Billing package: gson's failing instance creator (r_2(message, kind) throws the message when asked for an instance).
package com.android.billingclient.api;

import com.google.gson.JsonIOException;

public class r_2 implements com.google.gson.internal.ObjectConstructor<Object> {
    private final String message;

    public r_2(String message, int kind) { this.message = message; }

    @Override
    public Object construct() { throw new JsonIOException(message); }
}
