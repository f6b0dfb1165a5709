/*
 * A checked exception whose toJSON writes its class name and localized message as a JSON string.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model;

public class DalratixSdkError extends Exception {
    public DalratixSdkError() {
        super();
    }
    public DalratixSdkError(String message) {
        super(message);
    }
    public DalratixSdkError(String message, Throwable cause) {
        super(message, cause);
    }
    public DalratixSdkError(Throwable cause) {
        super(cause);
    }

    /**
     * With no message, concatenation writes the text null inside the quotes.
     */
    public String toJSON() {
        return "{\"type\":\"" + getClass().getName() + "\",\"message\":\"" + getLocalizedMessage() + "\"}";
    }
}
