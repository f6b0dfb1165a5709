/*
 * Generic step: takes an input and the shared context, and returns its output asynchronously.
 */
package com.torrinix.sdk.mobileauth.process;

import com.torrinix.sdk.core.AsyncResult;

/**
 * One step of the mobile authentication; AuthExecutor waits on its result.
 */
public interface Step<I, O> {
  AsyncResult<O> execute(I input, AuthenticationContext context);
}
