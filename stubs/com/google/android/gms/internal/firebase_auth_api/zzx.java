// Stand-in for a Firebase Auth internal Splitter (obfuscated): zza(char) makes it, zza(text) splits.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class zzx {
    private final char sep;

    private zzx(char sep) { this.sep = sep; }

    public static zzx zza(char sep) { return new zzx(sep); }

    public List<String> zza(CharSequence text) { return Arrays.asList(text.toString().split(Pattern.quote(String.valueOf(sep)), -1)); }
}
