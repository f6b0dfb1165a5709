/*
 * Network failure type; its package-private constructors limit creation to this package.
 */
package com.torrinix.sdk.proveauth;

public class NetworkException extends ProveAuthException {
  NetworkException(String message) {
    super(message);
  }

  NetworkException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
