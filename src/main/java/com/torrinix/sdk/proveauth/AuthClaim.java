/*
 * Gson-mapped holder for the object under the token's "auth" claim. AuthTokenHandler fills it
 * through JWT.asObject and rejects it unless id, namespace, endpoint and challenge are non-empty
 * and the subjects claim is present.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains the data which is supplied in the auth claim of the auth token JWT.
 */
public class AuthClaim {
  /**
   * SerializedName binds each field to a short JSON key, so a Java field can be renamed freely,
   * but changing the key string breaks parsing.
   */
  @SerializedName("ans")
  @Expose
  private String applicationNamespace;

  @SerializedName("endp")
  @Expose
  private String endpoint;

  @SerializedName("chlg")
  @Expose
  private String challenge;

  @SerializedName("subs")
  @Expose
  private AuthSubjectsClaim authSubjectsClaim;

  /**
   * Has no SerializedName, so the JSON key is the field name itself, "id".
   */
  @Expose
  private String id;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getApplicationNamespace() {
    return applicationNamespace;
  }

  public void setApplicationNamespace(String applicationNamespace) {
    this.applicationNamespace = applicationNamespace;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public String getChallenge() {
    return challenge;
  }

  public void setChallenge(String challenge) {
    this.challenge = challenge;
  }

  public AuthSubjectsClaim getAuthSubjectsClaim() {
    return authSubjectsClaim;
  }

  public void setAuthSubjectsClaim(AuthSubjectsClaim authSubjectsClaim) {
    this.authSubjectsClaim = authSubjectsClaim;
  }
}
