package com.alneto.line.collect.field.routingnumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a BankRoutingNumberManager to JavaScript through a callback.
 */
public class BankRoutingNumberModule extends ReactContextBaseJavaModule {

    private final BankRoutingNumberManager bankRoutingNumberManager;

    /**
     * Instantiates a new bank routing number module.
     *
     * @param reactContext             the react context
     * @param bankRoutingNumberManager the manager providing the field name
     */
    public BankRoutingNumberModule(ReactApplicationContext reactContext, BankRoutingNumberManager bankRoutingNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.bankRoutingNumberManager = bankRoutingNumberManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(bankRoutingNumberManager != null ? bankRoutingNumberManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this string, and it must not match any other field
        // module's name.
        return "BankRoutingNumberVGSEditText";
    }
}
