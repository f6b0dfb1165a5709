/*
 * Gives JavaScript the email input's field name through getFieldName, reading it from the
 * EmailManager that EmailPackage shares with its view manager.
 */
package com.alneto.line.collect.field.email;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a EmailManager to JavaScript through a callback.
 */
public class EmailModule extends ReactContextBaseJavaModule {

    private final EmailManager emailManager;

    public EmailModule(ReactApplicationContext reactContext, EmailManager emailManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.emailManager = emailManager;
    }

    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            // Null is passed only when no manager was given, which EmailPackage never does. An
            // IllegalViewOperationException is printed and the callback is not called.
            returnValue.invoke(emailManager != null ? emailManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Inferred from the other field modules: the view's name with VGSEditText for Layout.
        return "EmailVGSEditText";
    }
}
