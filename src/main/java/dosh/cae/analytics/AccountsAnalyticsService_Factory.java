/*
 * Supplies AccountsAnalyticsService to Dagger, taking its only dependency, an
 * AnalyticsProvidersDAO, from the stored provider.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsAnalyticsService_Factory implements Factory<AccountsAnalyticsService> {
  private final Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider;

  public AccountsAnalyticsService_Factory(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    this.analyticsProvidersDAOProvider = analyticsProvidersDAOProvider;
  }

  @Override
  public AccountsAnalyticsService get() {
    // Resolution is deferred to this point: on each call the DAO is fetched from its provider and
    // a new service is constructed.
    return newInstance(analyticsProvidersDAOProvider.get());
  }

  public static AccountsAnalyticsService_Factory create(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    return new AccountsAnalyticsService_Factory(analyticsProvidersDAOProvider);
  }

  public static AccountsAnalyticsService newInstance(
      AnalyticsProvidersDAO analyticsProvidersDAO) {
    // This is static, so a caller that already holds a DAO can build the service without a
    // factory.
    return new AccountsAnalyticsService(analyticsProvidersDAO);
  }
}
