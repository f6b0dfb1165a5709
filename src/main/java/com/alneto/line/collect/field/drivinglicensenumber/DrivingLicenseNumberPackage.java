/*
 * Gives the React host a DrivingLicenseNumberModule and a view manager list, both holding the same
 * DrivingLicenseNumberManager, which passes each new field to the constructor's listener.
 */
package com.alneto.line.collect.field.drivinglicensenumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the driving licence number module and view manager around one shared DrivingLicenseNumberManager.
 */
public class DrivingLicenseNumberPackage implements ReactPackage {

    private DrivingLicenseNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    public DrivingLicenseNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Whichever of the two methods the host calls first creates the manager, and the other
        // reuses it. A second manager would leave the module reading one that creates no views.
        if(calManager == null) {
            calManager = new DrivingLicenseNumberManager(listener);
        }
        return Collections.singletonList(new DrivingLicenseNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new DrivingLicenseNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
