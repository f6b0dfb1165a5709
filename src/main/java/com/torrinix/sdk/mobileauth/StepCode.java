/*
 * Workflow steps, declared in the order AuthExecutor runs them, each with a numeric code that
 * ClientError reports under "st".
 */
package com.torrinix.sdk.mobileauth;

public enum StepCode {
  PRE_CHECK(0x10),
  DEVICE_DESCRIPTOR(0x20),
  START(0x30),
  AUTHENTICATION(0x40),
  FINISH(0x50);

  private final int code;

  StepCode(final int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
