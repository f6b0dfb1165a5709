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

    private String fieldName;

    /**
     * Instantiates a new phone number module.
     *
     * @param reactContext       the react context
     * @param phoneNumberManager the manager providing the field name
     */
    public PhoneNumberModule(ReactApplicationContext reactContext, PhoneNumberManager phoneNumberManager) {
        super(reactContext);
        // Copied once; later changes in the manager are not seen. A null manager leaves fieldName
        // null.
        if (phoneNumberManager != null) {
            fieldName = phoneNumberManager.getFieldName();
        }

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(fieldName);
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
