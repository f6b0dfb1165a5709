/*
 * Performs the silent-auth HTTP request on the cellular Network granted by ConnectivityManager and
 * reports the outcome to the callback. Each connection, including every redirect hop, is opened
 * through network.openConnection, so it is bound to that network. Redirects reported by isRedirect
 * are followed by hand using the Location header, up to a limit. A final 2xx status yields a
 * SilentAuthResponse and any other status yields an error carrying the response body.
 * onUnavailable reports when no such network is provided.
 */
package com.caltenor.ai.mdisdk;

import android.net.ConnectivityManager;
import android.net.Network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public final class SilentAuthNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final String url;
    public final MobileIntelligence.Callback callback;

    public SilentAuthNetworkCallback(String url, MobileIntelligence.Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onAvailable(Network network) {
        HttpURLConnection connection = null;
        try {
            int redirectCount = 0;
            String to = url;
            connection = (HttpURLConnection) network.openConnection(new URL(to));
            connection.setInstanceFollowRedirects(true);
            boolean isRedirect = SilentAuth.isRedirect(connection);

            // The limit check runs after each new hop is opened, whether or not that hop
            // redirects. A chain of 10 redirects can still succeed, but an 11th fails with "too
            // many redirects" even if its target returns 200.
            while (isRedirect) {
                to = connection.getHeaderField("Location");
                connection = (HttpURLConnection) network.openConnection(new URL(to));
                connection.setInstanceFollowRedirects(true);
                isRedirect = SilentAuth.isRedirect(connection);
                redirectCount++;
                if (redirectCount > 10) {
                    callback.onError(new Exception("too many redirects"));
                    return;
                }
            }
            InputStream errorStream;
            // The body comes from the input stream for 2xx responses and from the error stream
            // otherwise, so error responses can be quoted in the message.
            if (connection.getResponseCode() / 100 == 2) {
                errorStream = connection.getInputStream();
            } else {
                errorStream = connection.getErrorStream();
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(errorStream, "utf-8"));

            StringBuilder result = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                // Lines are trimmed and joined with no separator, so a multi-line body becomes one
                // line in the error message.
                result.append(line.trim());
            }

            int responseCode = connection.getResponseCode();

            if (responseCode / 100 == 2) {
                callback.onSuccess(new MobileIntelligence.SilentAuthResponse());
                return;
            } else {
                // Example: a 403 whose body is "denied" gives "Error response 403 denied".
                // Locale.US keeps the digits ASCII whatever the device locale.
                callback.onError(new Exception(String.format(Locale.US, "Error response %d %s", responseCode, result.toString())));
                return;
            }


        } catch (IOException e) {
            // IOExceptions, including ones from getResponseCode, reach the callback unchanged.
            // Anything else is also reported through the SDK error channel and wrapped.
            callback.onError(e);
        } catch (Throwable e) {
            MobileIntelligence.reportError(new Exception("unexpected error " + connection, e));
            callback.onError(new Exception("unexpected error", e));
        }
    }

    @Override
    public void onUnavailable() {
        // From API 26 this also fires when the 10 s request timeout set in SilentAuth passes with
        // no matching network.
        callback.onError(new Exception("cellular network unavailable"));
    }
}
