/*
 * Exposes a card number field to React Native: one CardNumberManager serves as the view manager
 * and is also passed into the CardNumberModule that answers field-name requests from JavaScript.
 * Whichever factory method is called first constructs the manager with the stored listener.
 */
package com.alneto.line.collect.field.number;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

public class CardNumberPackage implements ReactPackage {

    private CardNumberManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    /**
     * Instantiates a new CardNumberPackage.
     *
     * @param listener the VGSCollectOnCreateViewInstanceListener
     */
    public CardNumberPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new CardNumberManager(listener);
        }
        return Collections.singletonList(new CardNumberModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Reuses the manager from createNativeModules when that ran first, so the module reads the
        // field name from the instance that creates the views.
        if(calManager == null) {
            calManager = new CardNumberManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
