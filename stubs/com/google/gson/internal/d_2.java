// Stand-in for gson's reflection-access-filter check (R8 form without the class argument); no filters are used here.
package com.google.gson.internal;

import java.util.List;

public final class d_2 {
    public static void g(List<?> filters) {}
}
