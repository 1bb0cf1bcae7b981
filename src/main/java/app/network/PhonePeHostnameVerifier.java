/*
 * Serves as the TLS hostname check for HTTPS connections and as an ObjectFactory initialization
 * strategy whose setUp does nothing. A host that passes the suffix test still has to pass the
 * platform's default HttpsURLConnection verifier, so both checks must succeed.
 */
package app.network;

import android.text.TextUtils;

import app.core.InitConfig;
import app.core.ObjectFactory;
import app.log.Logger;
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts only hosts ending in ".valdano.com"; every other hostname, including null or empty,
 * fails before the default check runs.
 */
public final class PhonePeHostnameVerifier implements HostnameVerifier, ObjectFactoryInitializationStrategy {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        if (!TextUtils.isEmpty(hostname) && hostname.endsWith(".valdano.com")) {
            // The suffix test alone is not enough: the default verifier still matches the hostname
            // against the certificate in session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
        Logger.warn("CustomHostNameVerifier", "Detected an SSLSession coming from an unknown host. Aborting !!!, hostname = " + hostname);
        return false;
    }

    @Override // com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
    public final void setUp(ObjectFactory context, InitConfig config) {
    }

    @Override // com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
    public final boolean keepsInstance() {
        return false;
    }
}
