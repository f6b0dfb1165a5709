/*
 * Produces CardLinkingAnalyticsService instances for Dagger by wrapping a provider of
 * AnalyticsProvidersDAO whose value becomes the constructor argument.
 */
package dosh.cae.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardLinkingAnalyticsService_Factory implements Factory<CardLinkingAnalyticsService> {
  private final Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider;

  public CardLinkingAnalyticsService_Factory(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    this.analyticsProvidersDAOProvider = analyticsProvidersDAOProvider;
  }

  @Override
  public CardLinkingAnalyticsService get() {
    // Each get fetches the DAO again and returns a distinct service, so any sharing must come from
    // the provider itself.
    return newInstance(analyticsProvidersDAOProvider.get());
  }

  public static CardLinkingAnalyticsService_Factory create(
      Provider<AnalyticsProvidersDAO> analyticsProvidersDAOProvider) {
    // create only stores the provider, and no dependency is resolved yet.
    return new CardLinkingAnalyticsService_Factory(analyticsProvidersDAOProvider);
  }

  public static CardLinkingAnalyticsService newInstance(
      AnalyticsProvidersDAO analyticsProvidersDAO) {
    return new CardLinkingAnalyticsService(analyticsProvidersDAO);
  }
}
