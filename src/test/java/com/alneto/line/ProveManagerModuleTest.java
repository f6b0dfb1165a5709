/*
 * Tests the device registration and phone-possession flow of ProveAuth against AuthServerStandIn
 * and AuthBackendStandIn, with AndroidKeyStoreStandIn installed so that an AndroidKeyStore
 * provider exists. Setup points ProveManagerModule's static backendUrl and authenticateResult at
 * the backend and at this class's promise. Teardown restores all four statics the flow touches,
 * since statics outlive a test in the same JVM. Most tests build ProveAuth as the module does; the
 * getMyPromise and unregister tests go through ReactHostStandIn instead. A first authentication
 * registers the device and proves the phone over a cellular network that CellularNetworkStandIn
 * supplies; later ones verify by signing with the registered key.
 */
package com.alneto.line;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.BatteryManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.alneto.line.standin.AndroidKeyStoreStandIn;
import com.alneto.line.standin.AuthBackendStandIn;
import com.alneto.line.standin.AuthServerStandIn;
import com.alneto.line.standin.CellularNetworkStandIn;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.ReactHostStandIn;
import com.google.gson.JsonObject;
import com.torrinix.sdk.deviceauth.DeviceAuth;
import com.torrinix.sdk.devicecontext.DeviceContextCollector;
import com.torrinix.sdk.proveauth.AuthTokenHandlerTest;
import com.torrinix.sdk.proveauth.DeviceRegistrationException;
import com.torrinix.sdk.proveauth.DeviceVerificationException;
import com.torrinix.sdk.proveauth.NetworkException;
import com.torrinix.sdk.proveauth.ProveAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The phone-possession auth jobs, through ProveAuth as ProveManagerModule builds it, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ProveManagerModuleTest {
    /**
     * The module resolves with a JSON object whose message is itself JSON encoded as a string,
     * hence the doubled escapes; the inner data.proveAuthFinish carries the outcome.
     */
    private static final String PROVEN = "{\"status\":true,\"message\":\"{\\\"data\\\":{\\\"proveAuthFinish\\\":true}}\"}";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, since the promise can be settled from the SDK's threads while the test
     * thread reads it.
     */
    private final List<Object> resolved = new CopyOnWriteArrayList<>();
    /**
     * Resolve records its first argument, and any rejection fails the test.
     */
    private final PromiseImpl promise = new PromiseImpl(args -> resolved.add(args[0]), args -> fail("rejected"));
    private AuthServerStandIn authServer;
    private AuthBackendStandIn backend;

    @Before
    public void startStandIns() throws Exception {
        // Must run before keyStore() or any registration asks for the AndroidKeyStore provider.
        AndroidKeyStoreStandIn.install();
        authServer = new AuthServerStandIn();
        backend = new AuthBackendStandIn(authServer);
        // The module reads these statics, so the flow's backend calls go to the backend created
        // here and its finish result lands in resolved.
        ProveManagerModule.backendUrl = backend.url();
        ProveManagerModule.authenticateResult = promise;
        // Prepares the device context collector whose uploads
        // registerAndVerifyUploadSignedDeviceContext inspects.
        DeviceContextCollector.init(app);
    }

    @After
    public void stopStandIns() {
        // Restores every static this class or the flow changes, so one test's auth id, SDK
        // instance or promise cannot reach the next test.
        ProveManagerModule.backendUrl = BuildConfig.PROVE_URL;
        ProveManagerModule.authenticateResult = null;
        ProveManagerModule.globalAuthId = "";
        ProveManagerModule.proveAuthSdk = null;
        // Closes in reverse order of creation: the backend before the server it was built on.
        backend.close();
        authServer.close();
    }

    /** ProveAuth as ProveManagerModule.getMyPromise builds it. */
    private ProveAuth<Boolean> proveAuth() {
        // Builds a new instance on each call; registration survives between instances because it
        // is kept outside the instance, which verifySignsTheChallengeWithTheRegisteredKey relies
        // on.
        return ProveAuth.builder(new CallableStartStepR(), new CallableFinishStepR()).withContext(app).build();
    }

    /** A first authentication: the device registers, then proves the phone over the cellular network. */
    private Network registerDevice(ProveAuth<Boolean> proveAuth) throws Exception {
        // authenticate returns at once, and the flow then waits for a cellular network, which is
        // supplied only after the call. get bounds the wait at ten seconds, so a stalled flow
        // fails instead of hanging.
        Future<Boolean> result = proveAuth.authenticate();
        Network cellular = CellularNetworkStandIn.provide(app);
        assertTrue(result.get(10, TimeUnit.SECONDS));
        return cellular;
    }

    private AuthServerStandIn.Device onlyDevice() {
        // Fails the test when a flow registered more than one device, or none.
        assertEquals(1, authServer.devices.size());
        return authServer.devices.values().iterator().next();
    }

    private boolean registeredOnDevice() throws Exception {
        // Reads the local registration state through a fresh DeviceAuth for the backend's
        // namespace, independent of any ProveAuth instance.
        return new DeviceAuth(app, AuthBackendStandIn.APP_NAMESPACE).isDeviceRegistered();
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before use, and the AndroidKeyStore type takes no input
        // stream, hence null.
        keyStore.load(null);
        return keyStore;
    }

    private static String sha256Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as unsigned, and %064x zero-pads to 64 hex digits, so
        // a digest starting with byte 0x0a yields "0a…" rather than "a…".
        return String.format("%064x", new BigInteger(1, digest));
    }

    @Test
    public void verifySignsTheChallengeWithTheRegisteredKey() throws Exception {
        registerDevice(proveAuth());

        // the phone was proven at registration, so no cellular network is asked for
        assertTrue(proveAuth().authenticate().get(10, TimeUnit.SECONDS));
        // One verification on the only device shows that the second call signed with the key
        // instead of registering again.
        assertEquals(1, onlyDevice().verifications);
    }

    @Test
    public void registerAndVerifyUploadSignedDeviceContext() throws Exception {
        // Sends a sticky battery broadcast of level 57 on scale 100, not plugged. It goes out
        // before registration so the collected context holds it; it is read back below as 0.57 and
        // "unplugged".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        registerDevice(proveAuth());
        // Waiting for the REGISTER upload before authenticating again keeps the uploads in trigger
        // order for the indexed checks below.
        authServer.awaitUploads(1);
        proveAuth().authenticate().get(10, TimeUnit.SECONDS);

        List<JsonObject> uploads = authServer.awaitUploads(2);
        assertEquals("REGISTER", uploads.get(0).get("trigger").getAsString());
        assertEquals("VERIFY", uploads.get(1).get("trigger").getAsString());
        JsonObject metadata = uploads.get(0).getAsJsonObject("metadata");
        assertEquals("PA:1.1.3,DC:1.0.1", metadata.get("sdkVersion").getAsString());
        // The metadata device id is the server's device id hashed twice: sha256Hex of the id, then
        // sha256Hex of those 64 hex characters.
        assertEquals(sha256Hex(sha256Hex(onlyDevice().id)), metadata.get("deviceId").getAsString());
        JsonObject battery = uploads.get(0).getAsJsonObject("entries").getAsJsonObject("battery");
        // 57 / 100 = 0.57, compared within 1e-6.
        assertEquals(0.57, battery.get("level").getAsDouble(), 1e-6);
        assertEquals("unplugged", battery.get("state").getAsString());
    }

    @Test
    public void aLocalizedAppLabelStillRegistersTheDevice() throws Exception {
        // Gives the app a label with a non-ASCII character; the test passes if registration still
        // produces exactly one device.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = "Línea";
        registerDevice(proveAuth());
        onlyDevice();
    }

    @Test
    public void resetDropsTheKeyAndTheNextAuthenticationRegistersAgain() throws Exception {
        ProveAuth<Boolean> proveAuth = proveAuth();
        registerDevice(proveAuth);
        // The alias is captured before the reset, since its absence is checked afterwards.
        String keyId = onlyDevice().keyId;

        proveAuth.resetDeviceSettings();

        assertFalse(keyStore().containsAlias(keyId));
        assertFalse(registeredOnDevice());
        // Registering again needs a new cellular proof, and the server then holds two devices,
        // because the local reset does not remove the old record.
        registerDevice(proveAuth());
        assertEquals(2, authServer.devices.size());
    }

    @Test
    public void aFailedMobileAuthenticationIsReportedAndTheFlowStillFinishes() throws Exception {
        Future<Boolean> result = proveAuth().authenticate();
        // Answers the flow's pending cellular request with onUnavailable, so the phone cannot be
        // proven.
        CellularNetworkStandIn.awaitRequest(app).onUnavailable();

        // The Future still completes true, because the mobile failure is reported to the server
        // instead of being thrown.
        assertTrue(result.get(10, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList("MOBILE_AUTH: PRE_CHECK failed: CELLULAR_NETWORK_UNAVAILABLE"),
                authServer.errorReports);
        // Replacing "true}" changes only the inner flag, since "status":true is followed by a
        // comma, so the expected message carries proveAuthFinish false.
        assertEquals(Collections.singletonList(PROVEN.replace("true}", "false}")), resolved);
    }

    @Test
    public void getMyPromiseRegistersTheDeviceProvesThePhoneAndUnregisterResetsTheDevice() throws Exception {
        // The host builds MainApplication's packages, so this exercises the module the way
        // JavaScript calls it.
        ReactHostStandIn host = new ReactHostStandIn((MainApplication) app);
        List<Object> fromJs = new CopyOnWriteArrayList<>();

        host.call("ProveManagerModule", "getMyPromise", new PromiseImpl(args -> fromJs.add(args[0]), args -> fail("rejected")));
        Network cellular = CellularNetworkStandIn.provide(app);
        // Polls every 10 ms for up to 1000 rounds, about ten seconds, and stops as soon as the
        // promise has resolved.
        for (int i = 0; i < 1000 && fromJs.isEmpty(); i++) Thread.sleep(10);

        assertEquals(Collections.singletonList(PROVEN), fromJs);
        // registration binds a key pair of the keystore to the device
        AuthServerStandIn.Device device = onlyDevice();
        // The keystore entry under the server's keyId must hold the public key the server
        // registered, which ties the server record to this device's key.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore().getEntry(device.keyId, null);
        assertArrayEquals(device.publicKey.getEncoded(), entry.getCertificate().getPublicKey().getEncoded());
        assertTrue(registeredOnDevice());
        // the phone is proven over the cellular network
        assertTrue(device.phoneProven);
        // containsAll checks that each request was made, not the order in which they were made.
        assertTrue(authServer.received.containsAll(Arrays.asList("POST /v1/client/mobile/instant/start",
                "GET /carrier/redirect", "GET /carrier/vfp", "POST /v1/client/mobile/instant/finish")));
        // Shows that traffic went through sockets bound to the supplied cellular network.
        assertTrue(shadowOf(cellular).boundSocketCount() > 0);
        // No network callback is left registered once the flow ends.
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());
        host.call("ProveManagerModule", "unregister");
        assertFalse(registeredOnDevice());
    }

    @Test
    public void getMyPromiseIsRejectedWhenTheBackendCannotBeReached() throws Exception {
        // Closing the backend first makes the flow's first backend call fail.
        backend.close();
        CompletableFuture<String> rejected = new CompletableFuture<>();
        new ReactHostStandIn((MainApplication) app).call("ProveManagerModule", "getMyPromise",
                new PromiseImpl(args -> fail("resolved"), null) {
                    @Override
                    public void reject(String code, String message) {
                        rejected.complete(code);
                    }
                });
        // A bounded wait; the module rejects with code AUTH_FAILED.
        assertEquals("AUTH_FAILED", rejected.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void unregisterBeforeAnyAuthenticationLeavesTheDeviceUnregistered() throws Exception {
        // Unregistering with nothing registered completes without error and leaves the state
        // unregistered.
        new ReactHostStandIn((MainApplication) app).call("ProveManagerModule", "unregister");
        assertFalse(registeredOnDevice());
    }

    @Test
    public void aReplayedAuthSessionIsRefusedRegistration() throws Exception {
        // A single session token, started directly on the server and returned by every start step
        // of this instance.
        String token = authServer.startSession(AuthBackendStandIn.APP_NAMESPACE).token;
        ProveAuth<Boolean> proveAuth = ProveAuth.builder(() -> CompletableFuture.completedFuture(token),
                new CallableFinishStepR()).withContext(app).build();
        registerDevice(proveAuth);
        // After the reset, the next authentication must register again, and it offers the same
        // token.
        proveAuth.resetDeviceSettings();

        ExecutionException e = assertThrows(ExecutionException.class,
                () -> proveAuth.authenticate().get(10, TimeUnit.SECONDS));
        // The server's refusal reaches the caller as a DeviceRegistrationException wrapped in
        // ExecutionException.
        assertTrue(e.getCause() instanceof DeviceRegistrationException);
        assertEquals("auth session already used", e.getCause().getMessage());
        // The refused registration leaves no local registration behind.
        assertFalse(registeredOnDevice());
    }

    @Test
    public void aSignatureByAnotherKeyIsRefusedVerification() throws Exception {
        registerDevice(proveAuth());
        // Generating an EC key pair under the registered alias replaces the key the server knows,
        // so the next signature cannot match the stored public key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(onlyDevice().keyId, KeyProperties.PURPOSE_SIGN).build());
        generator.generateKeyPair();

        ExecutionException e = assertThrows(ExecutionException.class,
                () -> proveAuth().authenticate().get(10, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof DeviceVerificationException);
        assertEquals("signature does not verify", e.getCause().getMessage());
    }

    @Test
    public void anEndpointOutsideTheAllowedDomainsIsNeverCalled() {
        String endpoint = authServer.baseUrl().replace(AuthServerStandIn.HOST, "127.0.0.1");
        // Builds a token whose auth endpoint is that address.
        String token = AuthTokenHandlerTest.token("{'rid':'r','auth':{'id':'a','ans':'ns','endp':'" + endpoint
                + "','chlg':'c','subs':{}}}");
        ProveAuth<Boolean> proveAuth = ProveAuth.builder(() -> CompletableFuture.completedFuture(token),
                new CallableFinishStepR()).withContext(app).build();

        ExecutionException e = assertThrows(ExecutionException.class,
                () -> proveAuth.authenticate().get(10, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof NetworkException);
        assertTrue(e.getCause().getMessage().endsWith("is not supported endpoint by ProveAuth SDK"));
        // The SDK refuses the endpoint before sending anything, so the server received no request.
        assertTrue(authServer.received.isEmpty());
    }
}
