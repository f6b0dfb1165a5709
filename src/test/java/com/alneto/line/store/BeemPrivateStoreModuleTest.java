package com.alneto.line.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alneto.line.MainApplication;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeemPrivateStoreModuleTest {
    @Test
    public void registeredAndComposesTheNativeValues() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(new ReactHostStandIn(app).modules.get("BeemPrivateStore") instanceof BeemPrivateStoreModule);
        // the native library is not in the tree: these two answers play it
        BeemPrivateStoreModule module = new BeemPrivateStoreModule(new ReactApplicationContext(app)) {
            @Override public String getPublicValue() { return "pub:"; }
            @Override public String getPrivateValue(String exKey) { return "priv:" + exKey; }
        };
        Object[] out = new Object[2];
        module.getStoreKey("k", new PromiseImpl(a -> out[0] = a[0], a -> { }));
        module.getData("k", new PromiseImpl(a -> out[1] = a[0], a -> { }));
        assertEquals("{\"ykey\":\"pub:k-1873\"}", out[0]);
        assertEquals("{\"skey\":\"priv:k-56e6\"}", out[1]);
    }
}
