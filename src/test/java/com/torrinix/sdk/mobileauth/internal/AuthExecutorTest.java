/*
 * Runs AuthExecutor with step lambdas that complete at once and record each call in a shared list.
 * This checks the order init, pre-check callback, device descriptor, start, authentication,
 * finish, success callback, and that each step receives the result of the one before it. A failure
 * is checked by what reaches the caller and the strategy: the failing step's code, the original
 * cause and a single failure callback. A 50 ms context against a 100 ms descriptor step shows that
 * the limit is checked before a step starts, so the step after the slow one fails while finish
 * still runs.
 */
package com.torrinix.sdk.mobileauth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrinix.sdk.core.AsyncResult;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthExecutorTest {
    /**
     * The steps and the strategy both append here, so one list records their combined order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Every exception handed to the strategy's failure callback, checked for count and identity.
     */
    private final List<AuthProcessException> failures = new ArrayList<>();
    /**
     * Only its identity matters: the authentication step records whether it received this very
     * instance from init.
     */
    private final HttpClient cellular = new HttpClient(null, null);

    /**
     * Only the pre-check and success callbacks record anything, and the expected lists show where
     * the executor calls them.
     */
    private final ReuseNetworkStrategy strategy = new ReuseNetworkStrategy() {
        @Override public HttpClient getHttpClient() { return null; }
        @Override public void afterAuthenticationPossible(HttpClient httpClient) { }
        @Override public void afterPreCheckStep(HttpClient httpClient) { calls.add("afterPreCheck"); }
        @Override public void onAuthenticationSuccess() { calls.add("success"); }
        @Override public void onAuthenticationFailure(AuthProcessException exception) { failures.add(exception); }
    };

    /**
     * Init, authentication and finish are fixed. The descriptor and start steps vary per test, so
     * a failure can be placed at either one.
     */
    private AuthExecutor<String> executor(DeviceDescriptorStep descriptorStep, StartStep startStep) {
        InitStep init = (input, context) -> {
            calls.add("init cached=" + input.getCachedHttpClient());
            return AsyncResult.completed(cellular);
        };
        AuthenticationStep authentication = (input, context) -> {
            calls.add("authentication " + input.getAuthUrl() + " " + (input.getCellularHttpClient() == cellular));
            return AsyncResult.completed("vfp1");
        };
        // Builds its result from the vfp it is given. "done vfp1" shows that finish got what
        // authenticate returned, and "done late" shows that it uses the caller's value.
        FinishStep<String> finish = (input, context) -> {
            calls.add("finish");
            return AsyncResult.completed("done " + input.getVfp());
        };
        return new AuthExecutor<>(strategy, init, descriptorStep, startStep, authentication, finish);
    }

    private final DeviceDescriptorStep descriptor = (input, context) -> {
        calls.add("descriptor provided=" + input.getProvidedDeviceDescriptor());
        // This IP reappears in the start record, which shows that start received the descriptor
        // step's result.
        return AsyncResult.completed(new DeviceDescriptor("10.0.0.5"));
    };

    private final StartStep start = (input, context) -> {
        calls.add("start " + input.getDeviceDescriptor().getIp());
        // This URL reappears in the authentication record, followed by true for the cellular
        // client.
        return AsyncResult.completed("http://auth/1");
    };

    @Test
    public void stepsRunInOrderEachGivenTheResultsBeforeIt() throws Exception {
        AuthExecutor<String> executor = executor(descriptor, start);
        // With a first argument of 0 and steps that complete at once, the whole run completes.
        AuthExecutorContext context = new AuthExecutorContext(0, null);

        String vfp = executor.authenticate(context, null);

        assertEquals("done vfp1", executor.finish(context, vfp));
        assertEquals(Arrays.asList("init cached=null", "afterPreCheck", "descriptor provided=null",
                "start 10.0.0.5", "authentication http://auth/1 true", "finish", "success"), calls);
    }

    @Test
    public void aFailedOrThrowingStepIsWrappedWithItsStepCode() {
        IOException refused = new IOException("refused");
        try {
            // A step that completes exceptionally, rather than throwing, is still reported under
            // START.
            executor(descriptor, (input, context) -> AsyncResult.completedExceptionally(refused))
                    .authenticate(new AuthExecutorContext(0, null), null);
            fail();
        } catch (AuthProcessException e) {
            assertEquals(StepCode.START, e.getStepCode());
            assertSame(refused, e.getCause());
            // A failure that is not a timeout carries no error code.
            assertNull(e.getErrorCode());
            assertEquals(Arrays.asList(e), failures);
        }
        IllegalStateException thrown = new IllegalStateException("no descriptor");
        try {
            // A lambda that throws, instead of returning a failed result, is reported the same
            // way, here under DEVICE_DESCRIPTOR.
            executor((input, context) -> { throw thrown; }, start).authenticate(new AuthExecutorContext(0, null), null);
            fail();
        } catch (AuthProcessException e) {
            assertEquals(StepCode.DEVICE_DESCRIPTOR, e.getStepCode());
            assertSame(thrown, e.getCause());
        }
        // Neither failing run reached the authentication step.
        assertTrue(calls.stream().noneMatch(call -> call.startsWith("authentication")));
    }

    @Test
    public void theTimeoutStopsTheNextStepButNotTheFinish() throws Exception {
        AuthExecutor<String> executor = executor((input, context) -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            return AsyncResult.completed(new DeviceDescriptor("10.0.0.5"));
        }, start);
        // 50 against the descriptor's 100 ms sleep. The descriptor step still completes, and the
        // limit is found exceeded before START runs, so START is the step reported.
        AuthExecutorContext context = new AuthExecutorContext(50, null);
        try {
            executor.authenticate(context, null);
            fail();
        } catch (AuthProcessException e) {
            assertEquals(StepCode.START, e.getStepCode());
            assertEquals(ErrorCode.GENERIC_TIMEOUT, e.getErrorCode());
        }
        // Finish runs with the same expired context and is not stopped by the limit.
        assertEquals("done late", executor.finish(context, "late"));
    }
}
