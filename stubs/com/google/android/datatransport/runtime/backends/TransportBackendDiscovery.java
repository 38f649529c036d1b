// Stand-in for Google datatransport's TransportBackendDiscovery service (binds nothing).
package com.google.android.datatransport.runtime.backends;

import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends android.app.Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
