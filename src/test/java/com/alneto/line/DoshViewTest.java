/*
 * Drives the DoshView module's openRewards through ReactHostStandIn. It checks that, with the
 * build's DOSH_KEY, the work posted to the main looper throws the SDK's appIdentifier error and
 * that no activity is started.
 */
package com.alneto.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactHostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoshViewTest {
    @Test
    public void openRewardsIsRefusedWithThePlaceholderKey() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactHostStandIn host = new ReactHostStandIn(app);

        // JavaScript: NativeModules.DoshView.openRewards(jwt); the work runs on the main looper.
        host.call("DoshView", "openRewards", "jwt");
        // The call only posts its work, so the exception surfaces while the main looper runs the
        // posted task; that is why assertThrows wraps the idle call.
        IllegalArgumentException refused =
                assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        assertEquals("YOUR_DOSH_KEY", BuildConfig.DOSH_KEY);
        assertEquals("PoweredByDosh – appIdentifier is not valid", refused.getMessage());
        // Shows that the refusal comes before any activity launch.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
