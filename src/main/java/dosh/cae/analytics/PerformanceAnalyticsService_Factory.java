/*
 * Builds PerformanceAnalyticsService for Dagger, passing it the AnalyticsProvidersDAO resolved
 * from the stored provider.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds only the provider, so one factory can serve many get calls, each of which
 * yields its own service object.
 */
public final class PerformanceAnalyticsService_Factory implements Factory<PerformanceAnalyticsService> {
  private final Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider;

  public PerformanceAnalyticsService_Factory(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    this.analyticsProvidersDAOProvider = analyticsProvidersDAOProvider;
  }

  @Override
  public PerformanceAnalyticsService get() {
    // The DAO is requested at this moment, not when the factory was created.
    return newInstance(analyticsProvidersDAOProvider.get());
  }

  public static PerformanceAnalyticsService_Factory create(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    return new PerformanceAnalyticsService_Factory(analyticsProvidersDAOProvider);
  }

  public static PerformanceAnalyticsService newInstance(
      AnalyticsProvidersDAO analyticsProvidersDAO) {
    return new PerformanceAnalyticsService(analyticsProvidersDAO);
  }
}
