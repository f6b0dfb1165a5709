/*
 * Supplies LocationAnalyticsService to Dagger. Unlike the analytics factories beside it, its
 * dependency is an AnalyticsService rather than the DAO.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAnalyticsService_Factory implements Factory<LocationAnalyticsService> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LocationAnalyticsService_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LocationAnalyticsService get() {
    // The AnalyticsService is taken from its provider at call time, and a new location service is
    // built around it on every call.
    return newInstance(analyticsServiceProvider.get());
  }

  public static LocationAnalyticsService_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LocationAnalyticsService_Factory(analyticsServiceProvider);
  }

  public static LocationAnalyticsService newInstance(AnalyticsService analyticsService) {
    return new LocationAnalyticsService(analyticsService);
  }
}
