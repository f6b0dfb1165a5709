package com.alneto.line;

import com.alneto.line.standin.AndroidKeyStoreStandIn;
import com.alneto.line.standin.AuthBackendStandIn;
import com.alneto.line.standin.AuthServerStandIn;
import com.alneto.line.standin.CellularNetworkStandIn;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.solsaren.network.standin.RewardsGraphQLStandIn;
import com.solsaren.poweredby.PoweredByConfigurationProvider;
import com.solsaren.poweredby.PoweredByDosh;
import com.solsaren.poweredby.ui.DoshBrandDetailsHeaderStyle;
import com.solsaren.poweredby.ui.DoshLogoStyle;
import com.solsaren.poweredby.ui.PoweredByFeedActivity;
import com.solsaren.poweredby.ui.PoweredByUiOptions;
import com.torrinix.sdk.deviceauth.DeviceAuth;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

import dosh.cae.CAEEndpointStandIn;
import dosh.cae.CAEProperties;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import static org.robolectric.Shadows.shadowOf;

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
        System.out.println("SSNLayout field \"" + ssn.getFieldName() + "\" holds its prefilled text: " + ssn.getText().length() + " characters");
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

        // The rewards screens: DoshView hands the SDK the app's placeholder key, which its identifier check refuses.
        host.call("DoshView", "openRewards", "jwt");
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalArgumentException refused) {
            System.out.println("DoshView.openRewards: " + refused.getMessage());
        }
        // The SDK itself, with an identifier of this start's own, against the rewards API and analytics stand-ins.
        try (RewardsGraphQLStandIn rewards = new RewardsGraphQLStandIn();
             CAEEndpointStandIn analytics = new CAEEndpointStandIn()) {
            System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, rewards.graphQLUrl);
            System.setProperty(CAEProperties.SERVER_PROPERTY, analytics.origin);
            PoweredByDosh dosh = PoweredByDosh.Companion.initialize("line-standin:start", app);
            dosh.authorize(hand -> {
                hand.invoke(rewards.fetchToken());
                return Unit.INSTANCE;
            });
            dosh.showDoshRewards(app, new PoweredByUiOptions(app.getString(R.string.dosh_default_feed_title),
                    DoshLogoStyle.RECTANGLE, DoshBrandDetailsHeaderStyle.DIAGONAL, null, null));
            Intent started = shadowOf(app).getNextStartedActivity();
            PoweredByFeedActivity rewardsScreen = Robolectric.buildActivity(PoweredByFeedActivity.class, started).setup().get();
            for (int i = 0; i < 100 && !rewards.operations.contains("GetContentFeedScreen"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("PoweredByDosh.showDoshRewards: " + started.getComponent().getShortClassName() + " shows "
                    + rewardsScreen.getSupportFragmentManager().findFragmentById(com.solsaren.poweredby.R.id.poweredByNavHost)
                        .getChildFragmentManager().getFragments().get(0).getClass().getSimpleName()
                    + "; rewards API calls: " + rewards.operations);
        }
    }
}
