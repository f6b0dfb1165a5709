/*
 * Two upload causes, registration and verification; name() gives the payload value.
 */
package com.torrinix.sdk.proveauth;

/**
 * What led to a device context upload; its name goes into the payload's "trigger".
 */
public enum Trigger {
  REGISTER,
  VERIFY
}
