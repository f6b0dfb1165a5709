/*
 * Supplies CAEBaseInfoProvider instances to Dagger by resolving an Application and a
 * LifecycleMonitorStore from two providers and handing both to the constructor through
 * newInstance. The create method only stores the providers, and nothing is resolved until get
 * runs.
 */
package dosh.cae;

import android.app.Application;

import dagger.internal.Factory;

import dosh.core.monitors.LifecycleMonitorStore;

import javax.inject.Provider;

public final class CAEBaseInfoProvider_Factory implements Factory<CAEBaseInfoProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider;

  public CAEBaseInfoProvider_Factory(Provider<Application> applicationProvider,
      Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.lifecycleMonitorStoreProvider = lifecycleMonitorStoreProvider;
  }

  @Override
  public CAEBaseInfoProvider get() {
    // Both providers are queried on every call, in the order the constructor takes them, and a new
    // object is built each time.
    return newInstance(applicationProvider.get(), lifecycleMonitorStoreProvider.get());
  }

  public static CAEBaseInfoProvider_Factory create(Provider<Application> applicationProvider,
      Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
    return new CAEBaseInfoProvider_Factory(applicationProvider, lifecycleMonitorStoreProvider);
  }

  public static CAEBaseInfoProvider newInstance(Application application,
      LifecycleMonitorStore lifecycleMonitorStore) {
    return new CAEBaseInfoProvider(application, lifecycleMonitorStore);
  }
}
