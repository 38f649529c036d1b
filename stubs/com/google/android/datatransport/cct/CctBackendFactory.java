// Stand-in for Google datatransport's CctBackendFactory type.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
