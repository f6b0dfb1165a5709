package com.alneto.line;

import com.alneto.line.standin.AndroidKeyStoreStandIn;
import com.alneto.line.standin.AuthBackendStandIn;
import com.alneto.line.standin.AuthServerStandIn;
import com.alneto.line.standin.CellularNetworkStandIn;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.torrinix.sdk.deviceauth.DeviceAuth;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The program's start under Robolectric (its Android host), with the stand-in of the React Native host playing
 * the JavaScript side: run by the README's start command; prints what it registered and what its calls did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactHostStandIn host = new ReactHostStandIn(app);
        System.out.println("native modules: " + host.modules.keySet());
        System.out.println("view managers:  " + host.viewManagers.keySet());

        host.createView("SSNLayout", 1, "fieldName", "ssn", "hint", "SSN", "prefilledText", "123456789");
        InputFieldView ssn = app.getFieldCollector().getField("ssn");
        System.out.println("SSNLayout field \"" + ssn.getFieldName() + "\" holds a valid value: " + ssn.isValid());
        host.call("SSNVGSEditText", "getFieldName", (Callback) args -> System.out.println("SSNVGSEditText.getFieldName: " + args[0]));

        AndroidKeyStoreStandIn.install();
        try (AuthServerStandIn authServer = new AuthServerStandIn();
             AuthBackendStandIn backend = new AuthBackendStandIn(authServer)) {
            ProveManagerModule.backendUrl = backend.url();
            CompletableFuture<Object> proven = new CompletableFuture<>();
            host.call("ProveManagerModule", "getMyPromise", new PromiseImpl(args -> proven.complete(args[0]), args -> proven.complete(args)));
            CellularNetworkStandIn.provide(app);
            System.out.println("ProveManagerModule.getMyPromise: " + proven.get(10, TimeUnit.SECONDS));
            host.call("ProveManagerModule", "unregister");
            System.out.println("ProveManagerModule.unregister: device still registered: "
                    + new DeviceAuth(app, AuthBackendStandIn.APP_NAMESPACE).isDeviceRegistered());
        }
    }
}
