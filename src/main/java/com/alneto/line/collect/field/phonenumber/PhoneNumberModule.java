package com.alneto.line.collect.field.phonenumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a PhoneNumberManager to JavaScript through a callback.
 */
public class PhoneNumberModule extends ReactContextBaseJavaModule {

    private final PhoneNumberManager phoneNumberManager;

    /**
     * Instantiates a new phone number module.
     *
     * @param reactContext       the react context
     * @param phoneNumberManager the manager providing the field name
     */
    public PhoneNumberModule(ReactApplicationContext reactContext, PhoneNumberManager phoneNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.phoneNumberManager = phoneNumberManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(phoneNumberManager != null ? phoneNumberManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // This is the name JavaScript looks the module up by, distinct from the other field
        // modules.
        return "PhoneNumberVGSEditText";
    }
}
