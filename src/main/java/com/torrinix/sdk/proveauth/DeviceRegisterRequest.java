/*
 * Body sent to register a device: a list of registrations, each pairing a PublicKey description
 * with the signature made by that key. Only @Expose fields are meant for JSON, and every field is
 * write-only through its setter.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Request body for device registration: the public keys with the challenge signed by each.
 */
public class DeviceRegisterRequest {

  @Expose
  private List<Registration> registrations;

  public void setRegistrations(List<Registration> registrations) {
    this.registrations = registrations;
  }

  /**
   * Describes one key: its encoded form, algorithm name, id and user verification level, which
   * stays 0 when never set.
   */
  public static class PublicKey {
    @Expose
    private String key;

    @Expose
    private String algorithm;

    @Expose
    private String id;

    @Expose
    private int userVerificationLevel;

    public void setKey(String key) {
      this.key = key;
    }

    public void setAlgorithm(String algorithm) {
      this.algorithm = algorithm;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setUserVerificationLevel(int userVerificationLevel) {
      this.userVerificationLevel = userVerificationLevel;
    }
  }

  /**
   * signature belongs to the challenge signed with this entry's key.
   */
  public static class Registration {
    @Expose
    private PublicKey publicKey;

    @Expose
    private String signature;

    public void setPublicKey(PublicKey publicKey) {
      this.publicKey = publicKey;
    }

    public void setSignature(String signature) {
      this.signature = signature;
    }
  }
}
