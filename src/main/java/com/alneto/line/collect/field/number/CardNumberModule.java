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

    private final CardNumberManager cardNumberManager;

    /**
     * Instantiates a new card number module.
     *
     * @param reactContext      the react context
     * @param cardNumberManager the manager providing the field name
     */
    public CardNumberModule(ReactApplicationContext reactContext, CardNumberManager cardNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.cardNumberManager = cardNumberManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(cardNumberManager != null ? cardNumberManager.getFieldName() : null);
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
