/*
 * Exposes getFieldName to JavaScript, reporting the field name held by the
 * BankAccountNumberManager that BankAccountNumberPackage also registers as a view manager.
 */
package com.alneto.line.collect.field.accountnumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a BankAccountNumberManager to JavaScript through a callback.
 */
public class BankAccountNumberModule extends ReactContextBaseJavaModule {

    private final BankAccountNumberManager bankAccountNumberManager;

    public BankAccountNumberModule(ReactApplicationContext reactContext, BankAccountNumberManager bankAccountNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.bankAccountNumberManager = bankAccountNumberManager;
    }

    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            // The package always passes a manager, so the null branch is not reached through it.
            // If IllegalViewOperationException is thrown, its stack trace is printed and the
            // callback is never invoked, so JavaScript gets no answer.
            returnValue.invoke(bankAccountNumberManager != null ? bankAccountNumberManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Inferred from the other field modules: the view's name with VGSEditText for Layout.
        return "BankAccountNumberVGSEditText";
    }
}
