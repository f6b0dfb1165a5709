/*
 * Runs the authentication workflow as three caller-driven calls: an optional
 * isAuthenticationPossible that runs only the pre-check, authenticate that runs pre-check, device
 * descriptor, start and authentication and returns a vfp string, and finish that turns that vfp
 * into the result R. Within authenticate, one AggregatedStepInput carries each step's output to
 * the next step. Every step goes through executeStep, which checks the shared AuthExecutorContext
 * for a timeout, records the current step, blocks on the step's async result and converts any
 * failure into an AuthProcessException tagged with the step code. The ReuseNetworkStrategy
 * receives the HTTP client from the pre-check and is told of success or failure.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.Logger;
import com.torrinix.sdk.core.LoggerFactory;
import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.process.AuthenticationStep;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;
import com.torrinix.sdk.mobileauth.process.FinishStep;
import com.torrinix.sdk.mobileauth.process.HttpClient;
import com.torrinix.sdk.mobileauth.process.InitStep;
import com.torrinix.sdk.mobileauth.process.StartStep;
import com.torrinix.sdk.mobileauth.process.Step;

import java.util.concurrent.ExecutionException;

/**
 * Executes a workflow defined by the arguments, taking care about:
 * - maintaining a {@link AuthExecutorContext}
 * - executing the {@link Step}s sequentially
 * - applying a {@link ReuseNetworkStrategy}
 * - error handling
 * - logging
 */
public final class AuthExecutor<R> {

  private static final Logger logger = LoggerFactory.getLogger("auth");

  /**
   * Receives the pre-check's HTTP client and hears about success and failure; under NO_CACHING
   * every hook does nothing and getHttpClient returns null.
   */
  private final ReuseNetworkStrategy reuseNetworkStrategy;
  private final InitStep initStep;
  private final DeviceDescriptorStep deviceDescriptorStep;
  private final StartStep startStep;
  private final AuthenticationStep authenticationStep;
  private final FinishStep<R> finishStep;

  public AuthExecutor(final ReuseNetworkStrategy reuseNetworkStrategy,
                      final InitStep initStep,
                      final DeviceDescriptorStep deviceDescriptorStep,
                      final StartStep startStep,
                      final AuthenticationStep authenticationStep,
                      final FinishStep<R> finishStep) {
    this.reuseNetworkStrategy = reuseNetworkStrategy;
    this.initStep = initStep;
    this.deviceDescriptorStep = deviceDescriptorStep;
    this.startStep = startStep;
    this.authenticationStep = authenticationStep;
    this.finishStep = finishStep;
  }

  /**
   * Blocks the calling thread until the step's result is ready. Every failure leaves as an
   * AuthProcessException carrying stepCode: for an ExecutionException the wrapped cause is kept
   * rather than the wrapper, and everything else, including the timeout error from updateContext
   * and any IllegalStateException from an unset input value, goes through the catch-all.
   */
  private static <I, O> O executeStep(final StepCode stepCode,
                                      final Step<I, O> step,
                                      final I input,
                                      final AuthExecutorContext context)
      throws AuthProcessException {
    try {
      updateContext(stepCode, context);

      logger.i("execute step: " + stepCode);
      return step.execute(input, context).get();
    } catch (final ExecutionException exception) {
      final Throwable cause = exception.getCause();
      throw new AuthProcessException(stepCode, cause);
    } catch (final InterruptedException exception) {
      // Restores the interrupt flag that the caught InterruptedException cleared, so code further
      // up the stack can still see that the thread was interrupted.
      Thread.currentThread().interrupt();
      throw new AuthProcessException(stepCode, exception);
    } catch (final Exception exception) {
      throw new AuthProcessException(stepCode, exception);
    }
  }

  /**
   * Every step except FINISH fails once the context reports a timeout, so a finish call still runs
   * after a slow authentication. The AuthLocalException thrown here is wrapped by the catch-all in
   * executeStep.
   */
  private static void updateContext(final StepCode currentStep,
                                    final AuthExecutorContext context)
      throws AuthLocalException {
    if (currentStep == StepCode.FINISH) {
      // This is the last step and hence no need for a timeout check.
    } else {
      if (context.hasTimedOut()) {
        throw new AuthLocalException(ErrorCode.GENERIC_TIMEOUT);
      }
    }

    // Runs only after the timeout check passes, so on a timeout the context still names the
    // previous step.
    context.setCurrentStep(currentStep);
  }

  /**
   * Runs only PRE_CHECK, with an input that has no cached client and no device descriptor. The
   * client it obtains goes to the strategy, which may keep it; NO_CACHING ignores it.
   */
  public void isAuthenticationPossible(final AuthExecutorContext context)
      throws AuthProcessException {
    final AggregatedStepInput input = new AggregatedStepInput(null, null);

    final HttpClient cellularAwareHttpClient = executeStep(
        StepCode.PRE_CHECK, initStep, input, context);

    reuseNetworkStrategy.afterAuthenticationPossible(cellularAwareHttpClient);
  }

  /**
   * Returns the vfp string rather than R; the caller completes the flow by passing that vfp to
   * finish. The input starts with the strategy's cached client, which is null under NO_CACHING,
   * and the caller's descriptor, which may be null.
   */
  public String authenticate(final AuthExecutorContext context,
                             final DeviceDescriptor providedDeviceDescriptor)
      throws AuthProcessException {
    final AggregatedStepInput input = new AggregatedStepInput(
        reuseNetworkStrategy.getHttpClient(), providedDeviceDescriptor);

    logger.i("authentication started (SDK v2.8.1)");

    // PRE_CHECK runs outside the try block, so a failure here propagates without
    // onAuthenticationFailure; the strategy is told only about failures in later steps.
    final HttpClient cellularAwareHttpClient = executeStep(
        StepCode.PRE_CHECK, initStep, input, context);
    reuseNetworkStrategy.afterPreCheckStep(cellularAwareHttpClient);
    // Must be stored before DEVICE_DESCRIPTOR runs, because getCellularHttpClient throws
    // IllegalStateException until it is set.
    input.setCellularHttpClient(cellularAwareHttpClient);
    logger.i("connection obtained");

    try {
      final DeviceDescriptor deviceDescriptor = executeStep(
          StepCode.DEVICE_DESCRIPTOR, deviceDescriptorStep, input, context);
      // Each result is stored on the shared input before the next step runs, so START can read the
      // descriptor and AUTHENTICATION can read the auth URL.
      input.setDeviceDescriptor(deviceDescriptor);
      logger.i("device descriptor=" + deviceDescriptor);

      final String authUrl = executeStep(
          StepCode.START, startStep, input, context);
      input.setAuthUrl(authUrl);
      logger.i("auth url=" + authUrl);

      final String vfp = executeStep(
          StepCode.AUTHENTICATION, authenticationStep, input, context);
      logger.i("vfp=" + vfp);

      return vfp;
    } catch (final AuthProcessException exception) {
      // The strategy is notified first, then the same exception is rethrown unchanged, so callers
      // still see the step code of the step that failed.
      reuseNetworkStrategy.onAuthenticationFailure(exception);
      throw exception;
    }
  }

  /**
   * Builds its own input that carries only the given vfp, so the finish step depends on nothing
   * else from authenticate. The strategy hears of success only after the step has completed and
   * been logged. Any failure, including the step's own errors, triggers onAuthenticationFailure
   * before the exception is rethrown.
   */
  public R finish(final AuthExecutorContext context, final String vfp)
      throws AuthProcessException {
    try {
      final FinishStep.Input input = new FinishStep.Input() {
        @Override
        public String getVfp() {
          return vfp;
        }
      };
      final R result = executeStep(StepCode.FINISH, finishStep, input, context);
      logger.i("authentication completed");

      reuseNetworkStrategy.onAuthenticationSuccess();

      return result;
    } catch (final AuthProcessException exception) {
      reuseNetworkStrategy.onAuthenticationFailure(exception);
      throw exception;
    }
  }

  /**
   * One mutable object that implements every step's input interface. Guarded getters throw
   * IllegalStateException until the earlier step has stored their value, which enforces step
   * order. The cached client and the provided descriptor are fixed at construction, may be null,
   * and are returned without a check.
   */
  private static class AggregatedStepInput implements InitStep.Input,
      DeviceDescriptorStep.Input, StartStep.Input,
      AuthenticationStep.Input, FinishStep.Input {

    private final HttpClient cachedHttpClient;
    private final DeviceDescriptor predefinedDeviceDescriptor;

    private String authUrl;
    private String vfp;
    private DeviceDescriptor deviceDescriptor;
    private HttpClient cellularHttpClient;

    private AggregatedStepInput(
        final HttpClient cachedHttpClient,
        final DeviceDescriptor predefinedDeviceDescriptor) {
      this.cachedHttpClient = cachedHttpClient;
      this.predefinedDeviceDescriptor = predefinedDeviceDescriptor;
    }

    @Override
    public String getAuthUrl() {
      if (authUrl == null) {
        throw new IllegalStateException("authUrl not set");
      }
      return authUrl;
    }

    @Override
    public HttpClient getCellularHttpClient() {
      if (cellularHttpClient == null) {
        throw new IllegalStateException("cellularHttpClient not set");
      }
      return cellularHttpClient;
    }

    @Override
    public DeviceDescriptor getProvidedDeviceDescriptor() {
      return predefinedDeviceDescriptor;
    }

    @Override
    public String getVfp() {
      if (vfp == null) {
        throw new IllegalStateException("vfp not set");
      }
      return vfp;
    }

    @Override
    public DeviceDescriptor getDeviceDescriptor() {
      if (deviceDescriptor == null) {
        throw new IllegalStateException("deviceDescriptor not set");
      }
      return deviceDescriptor;
    }

    public void setAuthUrl(final String authUrl) {
      this.authUrl = authUrl;
    }

    public void setVfp(final String vfp) {
      this.vfp = vfp;
    }

    public void setDeviceDescriptor(final DeviceDescriptor deviceDescriptor) {
      this.deviceDescriptor = deviceDescriptor;
    }

    public void setCellularHttpClient(final HttpClient cellularHttpClient) {
      this.cellularHttpClient = cellularHttpClient;
    }

    @Override
    public HttpClient getCachedHttpClient() {
      return cachedHttpClient;
    }
  }
}
