/*
 * Final step; the implementation chooses its result type R.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * Finishes the authentication with the server using the vfp.
 */
public interface FinishStep<R> extends Step<FinishStep.Input, R> {
  interface Input {
    String getVfp();
  }
}
