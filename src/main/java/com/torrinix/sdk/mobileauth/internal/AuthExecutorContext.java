/*
 * Per-authentication state, made fresh for each authenticator call: a random flow ID, a clock
 * started at construction, the current StepCode, and a growing list of request URLs with their
 * status codes. Steps record requests through addRequest, and hasTimedOut compares the elapsed
 * time with the timeout.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * State of one authentication: its flow ID, the current step, the requests made so far and the
 * overall timeout (0 means none), counted from creation.
 */
public class AuthExecutorContext implements AuthenticationContext {
  /**
   * The clock starts at construction, not at the first step.
   */
  private final long startTime = System.currentTimeMillis();
  private final long timeoutMillis;
  private final String cid;
  private final String flowId = UUID.randomUUID().toString();
  private final List<RequestStatus> requests = new ArrayList<>();
  private StepCode currentStep;

  public AuthExecutorContext(final long timeoutMillis, final String cid) {
    this.timeoutMillis = timeoutMillis;
    this.cid = cid;
  }

  public boolean hasTimedOut() {
    // With 10000 ms this is true once more than 10 s have passed; a timeout of 0 or below never
    // times out.
    return timeoutMillis > 0 && System.currentTimeMillis() - startTime > timeoutMillis;
  }

  public void setCurrentStep(final StepCode currentStep) {
    this.currentStep = currentStep;
  }

  @Override
  public void addRequest(final String url, final int code) {
    requests.add(new RequestStatus(url, code));
  }

  public List<RequestStatus> getRequests() {
    // Returns the live list, not a copy, so later addRequest calls show up in it.
    return requests;
  }

  /**
   * The client ID (the app's package name).
   */
  public String getCid() {
    return cid;
  }

  public String getFlowId() {
    return flowId;
  }
}
