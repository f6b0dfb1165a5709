/*
 * Wires a passport number field into React Native by sharing one PassportNumberManager between the
 * view manager list and the PassportNumberModule that JavaScript queries for the field name. The
 * manager is built on first use by either factory method and kept in a field.
 */
package com.alneto.line.collect.field.passportnumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class PassportNumberPackage implements ReactPackage {

    private PassportNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new PassportNumberPackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public PassportNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Without this guard each method would build its own manager, and the module would ask an
        // instance that never created a view.
        if(calManager == null) {
            calManager = new PassportNumberManager(listener);
        }
        return Collections.singletonList(new PassportNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new PassportNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
