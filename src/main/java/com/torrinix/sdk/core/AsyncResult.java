/*
 * CompletableFuture subclass with two factories that return results already settled.
 */
package com.torrinix.sdk.core;

import java.util.concurrent.CompletableFuture;

/**
 * Result of a mobile-auth step: complete at once or later (e.g. when a network becomes
 * available); get() throws ExecutionException carrying the step's failure.
 */
public class AsyncResult<T> extends CompletableFuture<T> {

    public static <T> AsyncResult<T> completed(T value) {
        AsyncResult<T> result = new AsyncResult<>();
        // Completed before it is returned, so get() gives the value without blocking.
        result.complete(value);
        return result;
    }

    public static <T> AsyncResult<T> completedExceptionally(Throwable throwable) {
        AsyncResult<T> result = new AsyncResult<>();
        // Already failed when returned, so get() throws at once instead of waiting.
        result.completeExceptionally(throwable);
        return result;
    }
}
