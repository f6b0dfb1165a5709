/*
 * Lets steps record each cellular request with its HTTP status. RequestStatus is an immutable
 * url-and-code pair for holding those records.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * What a step may record about the authentication it runs in.
 */
public interface AuthenticationContext {

  /**
   * Records a request made over the cellular network and its HTTP status.
   */
  void addRequest(String url, int code);

  final class RequestStatus {
    private final String url;
    private final int code;

    public RequestStatus(final String url, final int code) {
      this.url = url;
      this.code = code;
    }

    public String getUrl() {
      return url;
    }

    public int getCode() {
      return code;
    }
  }
}
