/*
 * Exposes getFieldName to JavaScript, returning the field name from the
 * DrivingLicenseNumberManager that DrivingLicenseNumberPackage also registers as the view manager.
 */
package com.alneto.line.collect.field.drivinglicensenumber;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * Hands the field name of a DrivingLicenseNumberManager to JavaScript through a callback.
 */
public class DrivingLicenseNumberModule extends ReactContextBaseJavaModule {

    private final DrivingLicenseNumberManager drivingLicenseNumberManager;

    public DrivingLicenseNumberModule(ReactApplicationContext reactContext, DrivingLicenseNumberManager drivingLicenseNumberManager) {
        super(reactContext);
        // Kept, so that the name is read when JavaScript asks: the field exists only once its view
        // has been created.
        this.drivingLicenseNumberManager = drivingLicenseNumberManager;
    }

    @ReactMethod
    public void getFieldName(Callback returnValue) {
        try {
            // DrivingLicenseNumberPackage always supplies a manager, so null is answered only for
            // a module built elsewhere without one. An IllegalViewOperationException is printed
            // and swallowed, and the callback then never runs.
            returnValue.invoke(drivingLicenseNumberManager != null ? drivingLicenseNumberManager.getFieldName() : null);
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Inferred from the other field modules: the view's name with VGSEditText for Layout.
        return "DrivingLicenseNumberVGSEditText";
    }
}
