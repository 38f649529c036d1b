/*
 * Connection-failure listener for a Google API client that passes each failed ConnectionResult
 * straight to q6_2.a.
 */
package app.callbacks2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.q6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        q6_2.a(result);
    }
}
