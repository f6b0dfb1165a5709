/*
 * Registers the SSN field with React Native, sharing one SSNManager between the view manager list
 * and the SSNModule that returns the field name to JavaScript. The manager is built once, by
 * whichever factory method runs first.
 */
package com.alneto.line.collect.field.ssn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class SSNPackage implements ReactPackage {

    /**
     * Kept across calls so the module and the view manager stay the same object; a second
     * construction here would split them.
     */
    private SSNManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new SSNPackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public SSNPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new SSNManager(listener);
        }
        return Collections.singletonList(new SSNModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new SSNManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
