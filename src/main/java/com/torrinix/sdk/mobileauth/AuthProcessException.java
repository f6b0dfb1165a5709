/*
 * Checked exception tagged with a StepCode; getErrorCode looks at the cause and answers only for
 * AuthLocalException causes.
 */
package com.torrinix.sdk.mobileauth;

import com.torrinix.sdk.mobileauth.internal.AuthLocalException;

/**
 * Failure of a mobile authentication, tagged with the step it happened in.
 */
public class AuthProcessException extends Exception {
  private final StepCode stepCode;

  public AuthProcessException(final StepCode stepCode, final Throwable cause) {
    // For a step that prints as S and a cause with message "timeout", the message is "S failed:
    // timeout"; a null cause gives "S failed: null".
    super(stepCode + " failed: " + (cause == null ? null : cause.getMessage()), cause);
    this.stepCode = stepCode;
  }

  public StepCode getStepCode() {
    return stepCode;
  }

  /**
   * The code of a local failure; null when the step failed for another reason.
   */
  public ErrorCode getErrorCode() {
    return (getCause() instanceof AuthLocalException)
        ? ((AuthLocalException) getCause()).getErrorCode()
        : null;
  }
}
