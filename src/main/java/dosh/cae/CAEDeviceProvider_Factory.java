/*
 * Supplies CAEDeviceProvider instances to Dagger from three providers: a Context, a
 * GoogleAdIdRetriever and a DeviceIdRetriever. get resolves all three and passes them to
 * newInstance, which can also be called directly when the dependencies are already at hand.
 */
package dosh.cae;

import android.content.Context;

import dagger.internal.Factory;

import dosh.core.DeviceIdRetriever;
import dosh.core.GoogleAdIdRetriever;

import javax.inject.Provider;

public final class CAEDeviceProvider_Factory implements Factory<CAEDeviceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleAdIdRetriever> adIdRetrieverProvider;

  private final Provider<DeviceIdRetriever> deviceIdRetrieverProvider;

  public CAEDeviceProvider_Factory(Provider<Context> contextProvider,
      Provider<GoogleAdIdRetriever> adIdRetrieverProvider,
      Provider<DeviceIdRetriever> deviceIdRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.adIdRetrieverProvider = adIdRetrieverProvider;
    this.deviceIdRetrieverProvider = deviceIdRetrieverProvider;
  }

  @Override
  public CAEDeviceProvider get() {
    // Nothing is kept between calls: each get resolves the three providers again, in constructor
    // order, and builds a new object.
    return newInstance(contextProvider.get(), adIdRetrieverProvider.get(), deviceIdRetrieverProvider.get());
  }

  public static CAEDeviceProvider_Factory create(Provider<Context> contextProvider,
      Provider<GoogleAdIdRetriever> adIdRetrieverProvider,
      Provider<DeviceIdRetriever> deviceIdRetrieverProvider) {
    return new CAEDeviceProvider_Factory(contextProvider, adIdRetrieverProvider, deviceIdRetrieverProvider);
  }

  /**
   * The argument order matches the CAEDeviceProvider constructor, so a change to that constructor
   * must be mirrored here.
   */
  public static CAEDeviceProvider newInstance(Context context, GoogleAdIdRetriever adIdRetriever,
      DeviceIdRetriever deviceIdRetriever) {
    return new CAEDeviceProvider(context, adIdRetriever, deviceIdRetriever);
  }
}
