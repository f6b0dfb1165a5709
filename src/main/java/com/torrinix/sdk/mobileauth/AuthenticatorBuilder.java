/*
 * Assembles an AuthExecutor from fixed cellular steps and the optional custom start and finish
 * steps, then wraps it in a private Authenticator. Each authenticator call makes a new
 * AuthExecutorContext with the standard timeout and the app's package name as cid, runs the
 * executor, and releases the shared CellularInitStep in a finally block. The type parameter
 * follows the finish step's result through an unchecked cast, so build() returns an Authenticator
 * of that type.
 */
package com.torrinix.sdk.mobileauth;

import android.content.Context;

import com.torrinix.sdk.mobileauth.internal.AuthDataProviderFactory;
import com.torrinix.sdk.mobileauth.internal.AuthExecutor;
import com.torrinix.sdk.mobileauth.internal.AuthExecutorContext;
import com.torrinix.sdk.mobileauth.internal.AuthInternals;
import com.torrinix.sdk.mobileauth.internal.CellularDeviceDescriptorStep;
import com.torrinix.sdk.mobileauth.internal.CellularInitStep;
import com.torrinix.sdk.mobileauth.internal.ClientError;
import com.torrinix.sdk.mobileauth.internal.RedirectAuthenticationStep;
import com.torrinix.sdk.mobileauth.internal.ReuseNetworkStrategy;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.FinishStep;
import com.torrinix.sdk.mobileauth.process.StartStep;

/**
 * Builds an Authenticator from the default cellular steps and the given start and finish steps.
 * With client-error reporting on (the default), a failed authentication is still finished, with
 * a report of the failure as its vfp.
 */
public final class AuthenticatorBuilder<R> {
  /**
   * Every build gets a CellularDeviceDescriptorStep made from the context; this factory doesn't
   * read the config.
   */
  private static final AuthDataProviderFactory DEFAULT_DATA_PROVIDER_FACTORY =
      (context, config) -> new CellularDeviceDescriptorStep(context);

  private final Context context;
  private final AuthConfig config;
  /**
   * Null unless withCustomStartStep was called, and passed on to the executor as it is.
   */
  private StartStep startStep;
  private FinishStep<?> finishStep;
  private boolean reportingClientErrors = true;

  private AuthenticatorBuilder(final Context context, final AuthConfig config) {
    this.context = context;
    this.config = config;
  }

  /**
   * Starts as AuthenticatorBuilder<Object>; withCustomFinishStep re-types it to its step's result
   * type.
   */
  public static AuthenticatorBuilder<Object> builder(final Context context, final AuthConfig config) {
    return new AuthenticatorBuilder<>(context, config);
  }

  public AuthenticatorBuilder<R> withCustomStartStep(final StartStep startStep) {
    this.startStep = startStep;
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T> AuthenticatorBuilder<T> withCustomFinishStep(final FinishStep<T> finishStep) {
    this.finishStep = finishStep;
    // The same builder, only re-typed; the step is stored as FinishStep<?> and cast back to
    // FinishStep<R> in build().
    return (AuthenticatorBuilder<T>) this;
  }

  public AuthenticatorBuilder<R> withReportingClientErrors(final boolean reportingClientErrors) {
    this.reportingClientErrors = reportingClientErrors;
    return this;
  }

  @SuppressWarnings("unchecked")
  public Authenticator<R> build() {
    // One init step, shared by the executor and by the authenticator, which releases it after each
    // call.
    final CellularInitStep initStep = new CellularInitStep(context);
    // Steps are passed in this order: init, the descriptor from the factory, start, redirect
    // authentication, then finish, with ReuseNetworkStrategy.NO_CACHING.
    final AuthExecutor<R> executor = new AuthExecutor<>(ReuseNetworkStrategy.NO_CACHING, initStep,
        DEFAULT_DATA_PROVIDER_FACTORY.create(context, config), startStep, new RedirectAuthenticationStep(),
        (FinishStep<R>) finishStep);
    // The package name becomes the cid of every context.
    return new BuiltAuthenticator<>(executor, initStep, reportingClientErrors, context.getPackageName());
  }

  private static final class BuiltAuthenticator<R> implements Authenticator<R> {
    private final AuthExecutor<R> executor;
    private final CellularInitStep initStep;
    private final boolean reportingClientErrors;
    private final String cid;

    private BuiltAuthenticator(final AuthExecutor<R> executor, final CellularInitStep initStep,
                               final boolean reportingClientErrors, final String cid) {
      this.executor = executor;
      this.initStep = initStep;
      this.reportingClientErrors = reportingClientErrors;
      this.cid = cid;
    }

    @Override
    public void isAuthenticationPossible() throws AuthProcessException {
      try {
        // A fresh context per check gives the check its own flow ID and timeout clock.
        executor.isAuthenticationPossible(new AuthExecutorContext(AuthInternals.AUTHENTICATION_TIMEOUT, cid));
      } finally {
        // Released whether the check passes or throws.
        initStep.release();
      }
    }

    @Override
    public R authenticate(final DeviceDescriptor deviceDescriptor) throws AuthProcessException {
      // Made outside the try so that ClientError.formatVfp can read the failed run's context.
      final AuthExecutorContext context = new AuthExecutorContext(AuthInternals.AUTHENTICATION_TIMEOUT, cid);
      try {
        String vfp;
        try {
          vfp = executor.authenticate(context, deviceDescriptor);
        } catch (final AuthProcessException exception) {
          if (!reportingClientErrors) {
            // With reporting off, the failure reaches the caller and finish never runs.
            throw exception;
          }
          // With reporting on, the failure becomes the vfp, so finish still runs and its result is
          // returned.
          vfp = ClientError.formatVfp(exception, context);
        }
        // A failure in finish itself is not caught above and reaches the caller.
        return executor.finish(context, vfp);
      } finally {
        initStep.release();
      }
    }

    @Override
    public R authenticate() throws AuthProcessException {
      // Runs without a device descriptor, passing null.
      return authenticate(null);
    }
  }
}
