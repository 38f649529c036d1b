// Stand-in for an AppMetrica internal type (obfuscated).
package io.appmetrica.analytics.impl;

public class T {
}
