/*
 * Provides the React host with a MedicalIdModule and a MedicalIdManager view manager that share
 * one manager, built with the listener the constructor receives.
 */
package com.alneto.line.collect.field.medicalid;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the medical id module and view manager around one shared MedicalIdManager.
 */
public class MedicalIdPackage implements ReactPackage {

    private MedicalIdManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    public MedicalIdPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Both methods create the manager lazily, so the first caller builds it and the second
        // reuses it. The module therefore always queries the manager that creates the medical id
        // views.
        if(calManager == null) {
            calManager = new MedicalIdManager(listener);
        }
        return Collections.singletonList(new MedicalIdModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new MedicalIdManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
