/*
 * Single-message error object. getMessage reads the server's message, and setMessage lets the SDK
 * build one for its own reports.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Error object of the server's responses, and the body of a local error report: {"message": ...}.
 * Within this package it shadows java.lang.Error.
 */
public class Error {

  @Expose
  private String message;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
