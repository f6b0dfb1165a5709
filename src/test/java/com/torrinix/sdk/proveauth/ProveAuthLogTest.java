/*
 * Points both logger families, the base one and the core one, at a single writer through
 * ProveAuth. It checks that one ProveAuth level filters both, including loggers created before the
 * level changed.
 */
package com.torrinix.sdk.proveauth;

import static org.junit.Assert.assertEquals;

import com.torrinix.sdk.base.LogLevel;
import com.torrinix.sdk.base.LogWriter;
import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProveAuthLogTest {
    @After
    public void restoreDefaults() {
        // Restores INFO and clears both factories' writers, so the writer installed here does not
        // reach later tests.
        ProveAuth.setLogLevel(LogLevel.INFO);
        LoggerFactory.setLogWriter(null);
        com.torrinix.sdk.core.LoggerFactory.setLogWriter(null);
    }

    @Test
    public void bothLoggerFamiliesFilterByLevelAndWriteThroughTheGivenWriter() {
        List<String> written = new ArrayList<>();
        // Records the level and the formatted message and, for the three-argument form, the
        // throwable's message.
        ProveAuth.setLogWriter(new LogWriter() {
            @Override
            public void write(LogLevel level, String message) {
                written.add(level + " " + message);
            }

            @Override
            public void write(LogLevel level, String message, Throwable throwable) {
                written.add(level + " " + message + " / " + throwable.getMessage());
            }
        });
        Logger base = LoggerFactory.getLogger("base");
        com.torrinix.sdk.core.Logger core = com.torrinix.sdk.core.LoggerFactory.getLogger("core");

        // At WARN, the info calls of both families are dropped. "shown %d" with 1 arrives
        // formatted as "shown 1", prefixed by the logger name.
        ProveAuth.setLogLevel(LogLevel.WARN);
        base.i("hidden");
        core.i("hidden");
        base.w("shown %d", 1);
        base.e("failed", new IllegalStateException("boom"));
        // The base logger created earlier picks up the new level, so its trace call is written.
        ProveAuth.setLogLevel(LogLevel.TRACE);
        base.t("trace");
        core.i("info");

        assertEquals(Arrays.asList("WARN base: shown 1", "ERROR base: failed / boom", "TRACE base: trace",
                "INFO core: info"), written);
    }
}
