/*
 * Can be given wherever a HostnameVerifier is required. It fetches the HttpsURLConnection default
 * on each call rather than keeping it.
 */
package app.radio;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The answer is exactly what the platform default verifier returns for this host and
        // session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
