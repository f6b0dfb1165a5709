/*
 * Lets JavaScript ask, through a callback, for the field name held by the CardCVVManager that
 * CardCVVPackage shares with its view manager.
 */
package com.alneto.line.collect.field.cvvnumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a CardCVVManager to JavaScript through a callback.
 */
public class CardCVVModule extends ReactContextBaseJavaModule {

    private final CardCVVManager cardCVVManager;

    public CardCVVModule(ReactApplicationContext reactContext, CardCVVManager cardCVVManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.cardCVVManager = cardCVVManager;
    }

    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            // A null manager answers null, but CardCVVPackage never passes one. On
            // IllegalViewOperationException the trace is printed and the callback is left
            // uninvoked.
            returnValue.invoke(cardCVVManager != null ? cardCVVManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Inferred from the other field modules: the view's name with VGSEditText for Layout.
        return "CardCVVVGSEditText";
    }
}
