/*
 * Holds the nested subjects object of the auth claim, with an optional "dev" entry and an optional
 * "mob" entry, each parsed into its own Gson-mapped class.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains the data which is supplied in the auth subjects claim of the auth claim.
 */
public class AuthSubjectsClaim {

  /**
   * Both nested classes declare no fields, so parsing records only whether each key held an
   * object. AuthTokenHandler checks that this holder exists but checks neither entry.
   */
  @SerializedName("dev")
  @Expose
  private DeviceAuthSubjectClaim deviceAuthSubjectClaim;

  @SerializedName("mob")
  @Expose
  private MobileAuthSubjectClaim mobileAuthSubjectClaim;

  public DeviceAuthSubjectClaim getDeviceAuthSubjectClaim() {
    return deviceAuthSubjectClaim;
  }

  public void setDeviceAuthSubjectClaim(DeviceAuthSubjectClaim deviceAuthSubjectClaim) {
    this.deviceAuthSubjectClaim = deviceAuthSubjectClaim;
  }

  public MobileAuthSubjectClaim getMobileAuthSubjectClaim() {
    return mobileAuthSubjectClaim;
  }

  public void setMobileAuthSubjectClaim(MobileAuthSubjectClaim mobileAuthSubjectClaim) {
    this.mobileAuthSubjectClaim = mobileAuthSubjectClaim;
  }
}
