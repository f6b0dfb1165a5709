package com.alneto.line.collect.field.passportnumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a PassportNumberManager to JavaScript through a callback.
 */
public class PassportNumberModule extends ReactContextBaseJavaModule {

    private String fieldName;

    /**
     * Instantiates a new passport number module.
     *
     * @param reactContext          the react context
     * @param passportNumberManager the manager providing the field name
     */
    public PassportNumberModule(ReactApplicationContext reactContext, PassportNumberManager passportNumberManager) {
        super(reactContext);
        // The name is read only once, here. When the manager is null, fieldName remains null.
        if (passportNumberManager != null) {
            fieldName = passportNumberManager.getFieldName();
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
        // JavaScript reaches this module by this name, which differs from those of the other field
        // modules.
        return "PassportNumberVGSEditText";
    }
}
