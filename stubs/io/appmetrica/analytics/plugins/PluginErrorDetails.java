// Stand-in for AppMetrica's PluginErrorDetails type.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
