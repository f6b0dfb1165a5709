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

    private final PassportNumberManager passportNumberManager;

    /**
     * Instantiates a new passport number module.
     *
     * @param reactContext          the react context
     * @param passportNumberManager the manager providing the field name
     */
    public PassportNumberModule(ReactApplicationContext reactContext, PassportNumberManager passportNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.passportNumberManager = passportNumberManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(passportNumberManager != null ? passportNumberManager.getFieldName() : null);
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
