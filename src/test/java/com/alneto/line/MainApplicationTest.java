package com.alneto.line;

import static org.junit.Assert.assertFalse;

import com.facebook.react.ReactHostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void packagesRegisterUniqueNamedModulesAndViews() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // the stand-in throws on a name registered twice
        ReactHostStandIn host = new ReactHostStandIn(app);
        for (String name : host.modules.keySet()) assertFalse(name.isEmpty());
        for (String name : host.viewManagers.keySet()) assertFalse(name.isEmpty());
    }
}
