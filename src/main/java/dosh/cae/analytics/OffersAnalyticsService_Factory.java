/*
 * Creates OffersAnalyticsService objects for Dagger from an AnalyticsProvidersDAO obtained through
 * the stored provider.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersAnalyticsService_Factory implements Factory<OffersAnalyticsService> {
  private final Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider;

  public OffersAnalyticsService_Factory(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    this.analyticsProvidersDAOProvider = analyticsProvidersDAOProvider;
  }

  @Override
  public OffersAnalyticsService get() {
    // There is no caching: every call resolves the DAO and constructs a new service.
    return newInstance(analyticsProvidersDAOProvider.get());
  }

  public static OffersAnalyticsService_Factory create(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    return new OffersAnalyticsService_Factory(analyticsProvidersDAOProvider);
  }

  /**
   * get uses this direct route to the constructor, and it can also be called without a factory
   * when the DAO is already available.
   */
  public static OffersAnalyticsService newInstance(
      AnalyticsProvidersDAO analyticsProvidersDAO) {
    return new OffersAnalyticsService(analyticsProvidersDAO);
  }
}
