/*
 * Connects a bank routing number field to React Native. One BankRoutingNumberManager is created
 * lazily, returned as the only view manager and handed to the BankRoutingNumberModule, so the name
 * that JavaScript asks for comes from the manager that renders the field.
 */
package com.alneto.line.collect.field.routingnumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class BankRoutingNumberPackage implements ReactPackage {

    /**
     * Null until either factory method runs; afterwards both return objects tied to this one
     * instance.
     */
    private BankRoutingNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new BankRoutingNumberPackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public BankRoutingNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new BankRoutingNumberManager(listener);
        }
        // A new module per call, but all share the cached manager.
        return Collections.singletonList(new BankRoutingNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new BankRoutingNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
