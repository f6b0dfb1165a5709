/*
 * Dagger factory that creates a DeviceIdRetriever from a Context supplied by an injected Provider.
 * Each get() call pulls the Context from the provider and builds a new instance through
 * newInstance, which callers can also use directly with a Context of their own.
 */
package dosh.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceIdRetriever_Factory implements Factory<DeviceIdRetriever> {
  private final Provider<Context> contextProvider;

  public DeviceIdRetriever_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdRetriever get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceIdRetriever_Factory create(Provider<Context> contextProvider) {
    return new DeviceIdRetriever_Factory(contextProvider);
  }

  public static DeviceIdRetriever newInstance(Context context) {
    return new DeviceIdRetriever(context);
  }
}
