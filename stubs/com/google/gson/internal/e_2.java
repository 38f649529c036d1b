// Stand-in for gson's R8-merged ObjectConstructor lambda (kind 0 = EnumSet constructor).
package com.google.gson.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class e_2 implements ObjectConstructor<Object> {
    public final int kind;
    public final Type type;

    public e_2(int kind, Type type) { this.kind = kind; this.type = type; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) return EnumSet.noneOf((Class) element);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
    }
}
