/*
 * Stand-in for androidx.ads.identifier.AdvertisingIdInfo (AndroidX ads-identifier, which no
 * registry serves): the advertising id, the package that provides it and the limit-tracking flag.
 * The stand-in AdvertisingIdClient never produces one.
 */
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
  private final String id;
  private final String providerPackageName;
  private final boolean limitAdTrackingEnabled;

  public AdvertisingIdInfo(String id, String providerPackageName, boolean limitAdTrackingEnabled) {
    this.id = id;
    this.providerPackageName = providerPackageName;
    this.limitAdTrackingEnabled = limitAdTrackingEnabled;
  }

  public String getId() {
    return id;
  }

  public String getProviderPackageName() {
    return providerPackageName;
  }

  public boolean isLimitAdTrackingEnabled() {
    return limitAdTrackingEnabled;
  }
}
