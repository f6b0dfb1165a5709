/*
 * Obtains an HttpClient whose sockets go over the cellular network. execute() reuses a cached
 * client when one is given. Otherwise it asks ConnectivityManager for a cellular network with
 * internet capability and completes the returned AsyncResult from the callback, either with a
 * bound client or with CELLULAR_NETWORK_UNAVAILABLE. The callback is kept in a field so that
 * release() can unregister it, which is what ends the request.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.internal.http.UserAgent;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.HttpClient;
import com.torrinix.sdk.mobileauth.process.InitStep;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Default pre-check: requests the cellular network and results in an HTTP client whose sockets are
 * bound to it. The network stays requested until release().
 */
public class CellularInitStep implements InitStep {
  private final ConnectivityManager connectivityManager;
  /**
   * Set by execute() and cleared by release(); null means no network request is held.
   */
  private ConnectivityManager.NetworkCallback networkCallback;

  public CellularInitStep(final Context context) {
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override
  public AsyncResult<HttpClient> execute(final Input input, final AuthenticationContext context) {
    // A cached client returns at once without registering a callback, so release() then has
    // nothing to unregister.
    if (input.getCachedHttpClient() != null) {
      return AsyncResult.completed(input.getCachedHttpClient());
    }
    final AsyncResult<HttpClient> result = new AsyncResult<>();
    final NetworkRequest request = new NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build();
    networkCallback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(final Network network) {
        result.complete(createHttpClient(network));
      }

      @Override
      public void onUnavailable() {
        result.completeExceptionally(new AuthLocalException(ErrorCode.CELLULAR_NETWORK_UNAVAILABLE));
      }
    };
    // The requestNetwork overload that takes a timeout exists only from API 26. There,
    // onUnavailable fires if no cellular network appears within NETWORK_TIMEOUT milliseconds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      connectivityManager.requestNetwork(request, networkCallback, AuthInternals.NETWORK_TIMEOUT);
    } else {
      connectivityManager.requestNetwork(request, networkCallback);
    }
    return result;
  }

  /**
   * Gives the cellular network back once the authentication no longer needs it.
   */
  public void release() {
    // Clearing the field makes a second release() a no-op, since unregistering the same callback
    // twice throws IllegalArgumentException.
    if (networkCallback != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
      networkCallback = null;
    }
  }

  private static HttpClient createHttpClient(final Network network) {
    // The network's socket factory routes traffic over cellular even when Wi-Fi is the default
    // network. header() in the interceptor replaces any User-Agent the request already had.
    final OkHttpClient client = new OkHttpClient.Builder()
        .socketFactory(network.getSocketFactory())
        .connectTimeout(AuthInternals.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(AuthInternals.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
            .header("User-Agent", UserAgent.getDefault())
            .build()))
        .build();
    return new HttpClient(client, network);
  }
}
