// Stand-in for an AppMetrica internal plugin error reporter (obfuscated; reports nothing).
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class E0 {
    public static void a(E0 t, PluginErrorDetails details) {}
}
