/*
 * Builds CAEAnalyticsService objects for Dagger by taking a CAEProvider from the injected provider
 * and passing it to the constructor.
 */
package dosh.cae;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CAEAnalyticsService_Factory implements Factory<CAEAnalyticsService> {
  private final Provider<CAEProvider> caeProvider;

  public CAEAnalyticsService_Factory(Provider<CAEProvider> caeProvider) {
    this.caeProvider = caeProvider;
  }

  @Override
  public CAEAnalyticsService get() {
    // Each call asks the provider again and constructs a new service, so no instance is kept here.
    return newInstance(caeProvider.get());
  }

  public static CAEAnalyticsService_Factory create(Provider<CAEProvider> caeProvider) {
    return new CAEAnalyticsService_Factory(caeProvider);
  }

  public static CAEAnalyticsService newInstance(CAEProvider caeProvider) {
    return new CAEAnalyticsService(caeProvider);
  }
}
