package com.alneto.line.collect.field.ssn;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of an SSNManager to JavaScript through a callback.
 */
public class SSNModule extends ReactContextBaseJavaModule {

    private final SSNManager ssnManager;

    /**
     * Instantiates a new SSN module.
     *
     * @param reactContext the react context
     * @param ssnManager   the manager providing the field name
     */
    public SSNModule(ReactApplicationContext reactContext, SSNManager ssnManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.ssnManager = ssnManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(ssnManager != null ? ssnManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this string, and each field module returns a different
        // one.
        return "SSNVGSEditText";
    }
}
