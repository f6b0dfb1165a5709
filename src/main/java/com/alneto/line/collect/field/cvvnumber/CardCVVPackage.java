/*
 * Supplies the React host with a CardCVVModule and a CardCVVManager view manager that share one
 * manager instance, created with the listener from the constructor.
 */
package com.alneto.line.collect.field.cvvnumber;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the card CVV module and view manager around one shared CardCVVManager.
 */
public class CardCVVPackage implements ReactPackage {

    private CardCVVManager calManager = null;
    private final VGSCollectOnCreateViewInstanceListener listener;

    public CardCVVPackage(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Created lazily by whichever method runs first and reused by the other. Separate
        // instances would leave the module reading a manager that never creates a view.
        if(calManager == null) {
            calManager = new CardCVVManager(listener);
        }
        return Collections.singletonList(new CardCVVModule(reactContext, calManager));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if(calManager == null) {
            calManager = new CardCVVManager(listener);
        }
        return Collections.singletonList(calManager);
    }
}
