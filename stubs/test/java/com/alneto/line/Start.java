package com.alneto.line;

import com.facebook.react.ReactHostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    }
}
