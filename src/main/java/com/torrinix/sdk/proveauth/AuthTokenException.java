/*
 * Token parsing failure; its constructors are package-private, so only code in this package
 * creates it.
 */
package com.torrinix.sdk.proveauth;

public class AuthTokenException extends ProveAuthException {
  AuthTokenException(String message) {
    super(message);
  }

  AuthTokenException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
