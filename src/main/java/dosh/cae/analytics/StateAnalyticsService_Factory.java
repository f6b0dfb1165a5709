/*
 * Supplies StateAnalyticsService instances to Dagger using an AnalyticsProvidersDAO taken from the
 * stored provider.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateAnalyticsService_Factory implements Factory<StateAnalyticsService> {
  private final Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider;

  public StateAnalyticsService_Factory(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    this.analyticsProvidersDAOProvider = analyticsProvidersDAOProvider;
  }

  @Override
  public StateAnalyticsService get() {
    // Every call resolves the DAO again and returns a newly constructed service, and nothing is
    // held between calls.
    return newInstance(analyticsProvidersDAOProvider.get());
  }

  public static StateAnalyticsService_Factory create(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    // create is the static entry point that stores the provider without resolving it.
    return new StateAnalyticsService_Factory(analyticsProvidersDAOProvider);
  }

  public static StateAnalyticsService newInstance(
      AnalyticsProvidersDAO analyticsProvidersDAO) {
    return new StateAnalyticsService(analyticsProvidersDAO);
  }
}
