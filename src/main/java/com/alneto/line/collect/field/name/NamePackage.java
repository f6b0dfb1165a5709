/*
 * Registers a name field with React Native by handing out one NameManager as its view manager and
 * wrapping that same instance in a NameModule for JavaScript calls. Both factory methods create
 * the manager lazily, so the one that runs first builds it and the other reuses it.
 */
package com.alneto.line.collect.field.name;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class NamePackage implements ReactPackage {

    /**
     * Shared by both factory methods; null until the first of them runs.
     */
    private NameManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new NamePackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public NamePackage (VGSCollectOnCreateViewInstanceListener listener) {
     this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new NameManager(listener);
        }
        return Collections.singletonList(new NameModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new NameManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
