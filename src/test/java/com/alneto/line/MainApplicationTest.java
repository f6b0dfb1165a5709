/*
 * Builds a React host over MainApplication and checks which native module and view manager names
 * its packages register, and in which order.
 */
package com.alneto.line;

import static org.junit.Assert.assertEquals;

import com.facebook.react.ReactHostStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void packagesRegisterEachModuleAndViewOnce() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // the stand-in throws on a name registered twice
        ReactHostStandIn host = new ReactHostStandIn(app);
        // There are fourteen module names: eleven secure edit-text modules, then BeemPrivateStore,
        // ProveManagerModule and DoshView. List equality is order-sensitive, so this holds only
        // while the host's map iterates in registration order.
        assertEquals(List.of("NameVGSEditText", "NumberVGSEditText", "CardCVVVGSEditText", "PassportNumberVGSEditText",
                "PhoneNumberVGSEditText", "BankRoutingNumberVGSEditText", "BankAccountNumberVGSEditText", "SSNVGSEditText",
                "DrivingLicenseNumberVGSEditText", "EmailVGSEditText", "MedicalIdVGSEditText", "BeemPrivateStore",
                "ProveManagerModule", "DoshView"), List.copyOf(host.modules.keySet()));
        // There are eleven layout managers, one for each of the eleven edit-text modules above;
        // SecureFieldsTest pairs them kind by kind.
        assertEquals(List.of("NameLayout", "CardNumberLayout", "CardCVVLayout", "PassportNumberLayout", "PhoneNumberLayout",
                "BankRoutingNumberLayout", "BankAccountNumberLayout", "SSNLayout", "DrivingLicenseNumberLayout", "EmailLayout",
                "MedicalIdLayout"), List.copyOf(host.viewManagers.keySet()));
    }
}
