package com.alneto.line.collect.field.number;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a CardNumberManager to JavaScript through a callback.
 */
public class CardNumberModule extends ReactContextBaseJavaModule {

    private String fieldName;

    /**
     * Instantiates a new card number module.
     *
     * @param reactContext      the react context
     * @param cardNumberManager the manager providing the field name
     */
    public CardNumberModule(ReactApplicationContext reactContext, CardNumberManager cardNumberManager) {
        super(reactContext);
        // The name is copied once at construction. If no manager is given, fieldName stays null.
        if (cardNumberManager != null) {
            fieldName = cardNumberManager.getFieldName();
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
        // This is the module name JavaScript uses, and it must not clash with the other field
        // modules.
        return "NumberVGSEditText";
    }
}
