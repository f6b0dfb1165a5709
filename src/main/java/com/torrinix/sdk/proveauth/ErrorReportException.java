/*
 * Failure while reporting errors: a ProveAuthException with a message and an optional cause.
 */
package com.torrinix.sdk.proveauth;

public class ErrorReportException extends ProveAuthException {

  public ErrorReportException(String message) {
    super(message);
  }

  public ErrorReportException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
