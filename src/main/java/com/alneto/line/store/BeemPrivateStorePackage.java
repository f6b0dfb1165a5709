/*
 * Adds one native module, BeemPrivateStoreModule, built on the application context, to the React
 * host, and no view managers; each createNativeModules call makes a new module.
 */
package com.alneto.line.store;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers BeemPrivateStoreModule, whose values come from a native library that this tree does not hold.
 */
public class BeemPrivateStorePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new BeemPrivateStoreModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
