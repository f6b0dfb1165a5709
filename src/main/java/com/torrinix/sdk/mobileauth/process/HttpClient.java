/*
 * Pairs an OkHttpClient with the Network it is bound to, so steps can both make requests and look
 * up that network's link properties. Both fields are fixed at construction.
 */
package com.torrinix.sdk.mobileauth.process;

import android.net.Network;

import okhttp3.OkHttpClient;

/**
 * An HTTP client whose connections go over one network (the cellular one).
 */
public class HttpClient {
  private final OkHttpClient okHttpClient;
  private final Network network;

  public HttpClient(final OkHttpClient okHttpClient, final Network network) {
    this.okHttpClient = okHttpClient;
    this.network = network;
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  public Network getNetwork() {
    return network;
  }
}
