/*
 * Starts a silent authentication request that has to travel over mobile data. It builds the
 * initiate URL from the environment, client id, destination number and session key, then asks
 * ConnectivityManager for a cellular network with internet. The HTTP call itself runs in
 * SilentAuthNetworkCallback once that network is granted, and results reach the caller's callback
 * from there. Pre-Lollipop devices get an error right away instead. isRedirect is shared with that
 * callback to drive its manual redirect loop.
 */
package com.caltenor.ai.mdisdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;

import mdi.sdk.SdkLogger;

public abstract class SilentAuth {
    private static final int NETWORK_TIMEOUT_MS = 10 * 1000;

    public SilentAuth() {
    }

    public static void requestSilentAuth(Context context, SardineEnvironment environment, String sessionKey, String clientId, String destination, MobileIntelligence.Callback callback) {
        Uri.Builder uri = new Uri.Builder();
        // Any environment other than SANDBOX or PRODUCTION falls through to the development host.
        String domain = "api.dev.bureau.id";
        if (environment.equals(SardineEnvironment.SANDBOX)) {
            domain = "api.sandbox.bureau.id";
        } else if (environment.equals(SardineEnvironment.PRODUCTION)) {
            domain = "api.bureau.id";
        }

        // Uri.Builder encodes the query values, and the session key is sent as correlationId.
        uri.scheme("https")
                .authority(domain)
                .path("v2/auth/initiate")
                .appendQueryParameter("clientId", clientId)
                .appendQueryParameter("msisdn", destination)
                .appendQueryParameter("correlationId", sessionKey);

        SdkLogger.log("requesting silent auth: " + uri.build().toString());

        // NetworkRequest and requestNetwork need API 21, so older devices get an error immediately
        // and no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            callback.onError(new Exception("Unsupported SDK version (only Lollipop and above is supported)"));
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            String url = uri.build().toString();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager authConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Requiring TRANSPORT_CELLULAR means the network handed to the callback is a
                // mobile-data one, even when Wi-Fi is the default network.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                // From API 26 the request times out and onUnavailable reports the error. Before
                // that the platform takes no timeout, and the callback fires only once a cellular
                // network with internet becomes available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The timeout passed here is NETWORK_TIMEOUT_MS, 10 000 ms.
                    authConnectivity.requestNetwork(
                            request,
                            new SilentAuthNetworkCallback(url, callback), NETWORK_TIMEOUT_MS);
                } else {
                    authConnectivity.requestNetwork(
                            request,
                            new SilentAuthNetworkCallback(url, callback));
                }
            }
        }

    }

    /**
     * Only 301, 302 and 303 count as redirects, so a 307 or 308 is treated as the final response.
     * getResponseCode sends the request if it has not been sent yet and can throw IOException.
     */
    public static boolean isRedirect(HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        return responseCode == 302 || responseCode == 301 || responseCode == 303;
    }

}
