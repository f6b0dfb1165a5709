/*
 * Creates CAEImpressionsTracker objects for Dagger from a single CAEProvider dependency, which it
 * resolves through the stored provider.
 */
package dosh.cae;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CAEImpressionsTracker_Factory implements Factory<CAEImpressionsTracker> {
  private final Provider<CAEProvider> caeProvider;

  public CAEImpressionsTracker_Factory(Provider<CAEProvider> caeProvider) {
    this.caeProvider = caeProvider;
  }

  @Override
  public CAEImpressionsTracker get() {
    // A new tracker is built on every call, and the provider is consulted each time rather than
    // once at construction.
    return newInstance(caeProvider.get());
  }

  public static CAEImpressionsTracker_Factory create(Provider<CAEProvider> caeProvider) {
    return new CAEImpressionsTracker_Factory(caeProvider);
  }

  public static CAEImpressionsTracker newInstance(CAEProvider caeProvider) {
    return new CAEImpressionsTracker(caeProvider);
  }
}
