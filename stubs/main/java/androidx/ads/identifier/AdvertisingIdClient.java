/*
 * Stand-in for androidx.ads.identifier.AdvertisingIdClient (AndroidX ads-identifier, which no
 * registry serves). It is an ad service, so this plain stand-in reports that no advertising-id
 * provider is installed: no advertising id is ever given out.
 */
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdvertisingIdClient {

  private AdvertisingIdClient() {
  }

  public static boolean isAdvertisingIdProviderAvailable(Context context) {
    // Fixed false, where the AndroidX class answers true once a provider app is installed.
    return false;
  }

  public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
    return Futures.immediateFailedFuture(
        new IllegalStateException("No advertising id provider is available"));
  }
}
