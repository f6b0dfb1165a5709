/*
 * Dagger factory that builds an ApplicationLifeCycleObserver around a LifecycleMonitorStore taken
 * from an injected Provider. create() wraps the provider once; get() then asks the provider for
 * the store on every call and passes it to newInstance, so each get() yields a new observer.
 */
package dosh.core.utils;

import dagger.internal.Factory;

import dosh.core.monitors.LifecycleMonitorStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationLifeCycleObserver_Factory implements Factory<ApplicationLifeCycleObserver> {
  private final Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider;

  public ApplicationLifeCycleObserver_Factory(
      Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
    this.lifecycleMonitorStoreProvider = lifecycleMonitorStoreProvider;
  }

  @Override
  public ApplicationLifeCycleObserver get() {
    // Whether successive observers share one store depends on the provider's own scoping, because
    // this factory caches nothing.
    return newInstance(lifecycleMonitorStoreProvider.get());
  }

  public static ApplicationLifeCycleObserver_Factory create(
      Provider<LifecycleMonitorStore> lifecycleMonitorStoreProvider) {
    return new ApplicationLifeCycleObserver_Factory(lifecycleMonitorStoreProvider);
  }

  public static ApplicationLifeCycleObserver newInstance(
      LifecycleMonitorStore lifecycleMonitorStore) {
    return new ApplicationLifeCycleObserver(lifecycleMonitorStore);
  }
}
