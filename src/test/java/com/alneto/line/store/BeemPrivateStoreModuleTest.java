/*
 * Fetches the BeemPrivateStore module from a React host over MainApplication and checks that
 * getStoreKey and getData each throw UnsatisfiedLinkError when they reach native code.
 */
package com.alneto.line.store;

import static org.junit.Assert.assertThrows;

import com.alneto.line.MainApplication;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.PromiseImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeemPrivateStoreModuleTest {
    @Test
    public void registeredAndItsCallsNeedTheNativeLibrary() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The cast fails if the name maps to another class, and without a registration module is
        // null.
        BeemPrivateStoreModule module = (BeemPrivateStoreModule) new ReactHostStandIn(app).modules.get("BeemPrivateStore");
        // the native library is not in the tree (README): both calls fail where they reach it
        assertThrows(UnsatisfiedLinkError.class, () -> module.getStoreKey("k", new PromiseImpl(a -> { }, a -> { })));
        // The promise callbacks do nothing, since neither call gets as far as settling the
        // promise.
        assertThrows(UnsatisfiedLinkError.class, () -> module.getData("k", new PromiseImpl(a -> { }, a -> { })));
    }
}
