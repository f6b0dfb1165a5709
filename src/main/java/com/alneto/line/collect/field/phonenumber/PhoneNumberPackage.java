/*
 * Registers a phone number field: a single PhoneNumberManager is returned as the view manager and
 * also wrapped in a PhoneNumberModule so JavaScript can read the field name. The listener passed
 * to the constructor is forwarded to that manager when it is first built.
 */
package com.alneto.line.collect.field.phonenumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class PhoneNumberPackage implements ReactPackage {

    private PhoneNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new PhoneNumberPackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public PhoneNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new PhoneNumberManager(listener);
        }
        return Collections.singletonList(new PhoneNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Either call order works: createViewManagers then createNativeModules, or the reverse,
        // both leave one manager in calManager.
        if(calManager == null) {
            calManager = new PhoneNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
