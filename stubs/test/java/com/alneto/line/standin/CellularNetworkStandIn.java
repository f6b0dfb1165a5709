package com.alneto.line.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import org.robolectric.shadows.ShadowNetwork;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the device's cellular network under Robolectric, whose ConnectivityManager keeps network requests
 * without answering them: finds the mobile-auth engine's request and answers it as the platform would.
 */
public final class CellularNetworkStandIn {
    /** The device's address on the cellular network. */
    public static final String IP = "10.64.12.7";
    private static int nextNetId = 100;

    private CellularNetworkStandIn() {
    }

    /** Waits for the engine's request for the cellular network and returns its callback. */
    public static ConnectivityManager.NetworkCallback awaitRequest(Context context)
            throws InterruptedException, TimeoutException {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            try {
                for (ConnectivityManager.NetworkCallback callback
                        : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
                    if (callback.getClass().getName().startsWith("com.torrinix.sdk.mobileauth.")) return callback;
                }
            } catch (ConcurrentModificationException e) {
                // registered meanwhile: look again
            }
            Thread.sleep(10);
        }
        throw new TimeoutException("no request for the cellular network");
    }

    /** Answers the engine's next request with a cellular network on which the device has address IP. */
    public static Network provide(Context context) throws Exception {
        ConnectivityManager.NetworkCallback callback = awaitRequest(context);
        Network network = ShadowNetwork.newInstance(nextNetId++);
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.addLinkAddress(new LinkAddress(InetAddress.getByName(IP), 24));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setLinkProperties(network, linkProperties);
        callback.onAvailable(network);
        return network;
    }
}
