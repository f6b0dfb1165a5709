package com.alneto.line;

import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.Callback;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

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

        host.createView("SSNLayout", 1, "fieldName", "ssn", "hint", "SSN", "prefilledText", "123456789");
        InputFieldView ssn = app.getFieldCollector().getField("ssn");
        System.out.println("SSNLayout field \"" + ssn.getFieldName() + "\" holds a valid value: " + ssn.isValid());
        host.call("SSNVGSEditText", "getFieldName", (Callback) args -> System.out.println("SSNVGSEditText.getFieldName: " + args[0]));
    }
}
