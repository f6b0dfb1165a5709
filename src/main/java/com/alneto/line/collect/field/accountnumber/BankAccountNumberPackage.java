/*
 * Builds the bank account number module and view manager for the React host. Both are backed by
 * one BankAccountNumberManager, which reports new fields to the given listener.
 */
package com.alneto.line.collect.field.accountnumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the bank account number module and view manager around one shared BankAccountNumberManager.
 */
public class BankAccountNumberPackage implements ReactPackage {

    private BankAccountNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    public BankAccountNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The host may call either method first, so both create the manager on demand and the
        // second reuses it. This keeps the module's field name tied to the manager that actually
        // creates the views.
        if(calManager == null) {
            calManager = new BankAccountNumberManager(listener);
        }
        return Collections.singletonList(new BankAccountNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new BankAccountNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
