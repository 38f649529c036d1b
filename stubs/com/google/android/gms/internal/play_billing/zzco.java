// Stand-in for Play Billing's internal ImmutableList (obfuscated): zzk = copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzco extends AbstractList<Object> {
    private final List<Object> items;

    private zzco(Collection<?> c) { items = new ArrayList<>(c); }

    /**
     * Keeps null elements, where an ImmutableList copyOf would throw on them.
     */
    public static zzco zzk(Collection<?> c) { return new zzco(c); }

    @Override public Object get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
