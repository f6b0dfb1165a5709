/*
 * Hands the React host an EmailModule and the EmailManager view manager, sharing one EmailManager
 * built with the listener passed in.
 */
package com.alneto.line.collect.field.email;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the email module and view manager around one shared EmailManager.
 */
public class EmailPackage implements ReactPackage {

    private EmailManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    public EmailPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Null until either method runs. Both create it on first need, so the module and the view
        // manager always get the same instance whatever order the host uses.
        if(calManager == null) {
            calManager = new EmailManager(listener);
        }
        return Collections.singletonList(new EmailModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new EmailManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
