/*
 * Answers JavaScript's getFieldName calls with the field name from the MedicalIdManager that
 * MedicalIdPackage also registers to create the views.
 */
package com.alneto.line.collect.field.medicalid;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a MedicalIdManager to JavaScript through a callback.
 */
public class MedicalIdModule extends ReactContextBaseJavaModule {

    private final MedicalIdManager medicalIdManager;

    public MedicalIdModule(ReactApplicationContext reactContext, MedicalIdManager medicalIdManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.medicalIdManager = medicalIdManager;
    }

    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            // MedicalIdPackage always supplies the manager, so the null answer is not reached from
            // there. If IllegalViewOperationException is thrown, only its trace is printed and the
            // callback never fires.
            returnValue.invoke(medicalIdManager != null ? medicalIdManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Inferred from the other field modules: the view's name with VGSEditText for Layout.
        return "MedicalIdVGSEditText";
    }
}
