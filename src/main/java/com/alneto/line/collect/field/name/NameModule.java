package com.alneto.line.collect.field.name;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a NameManager to JavaScript through a callback.
 */
public class NameModule extends ReactContextBaseJavaModule {

    private final NameManager nameManager;

    /**
     * Instantiates a new name module.
     *
     * @param reactContext the react context
     * @param nameManager  the manager providing the field name
     */
    public NameModule(ReactApplicationContext reactContext, NameManager nameManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.nameManager = nameManager;

    }

    /**
     * Gets field name.
     *
     * @param returnValue the callback receiving the field name
     */
    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            returnValue.invoke(nameManager != null ? nameManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this string, and each field module returns a different
        // one.
        return "NameVGSEditText";
    }
}
