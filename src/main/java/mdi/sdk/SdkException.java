/*
 * Wraps a lower-level exception under an SDK message, keeping it as the cause.
 */
package mdi.sdk;

public final class SdkException extends Exception {

    public SdkException(String msg, Exception e) {
        super(msg, e);
    }
}
