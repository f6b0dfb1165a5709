/*
 * Pins the Joda clock to a fixed instant, so each expiry is an exact offset from now, then reads
 * the label's text, colour and visibility. Most checks turn auto-update off, so nothing changes
 * between setting and reading. The last test uses the default mode and advances the main looper to
 * watch the countdown.
 */
package com.solsaren.poweredby.ui.boost

import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The boost expiry label: the largest whole unit left, "now" under a minute, "expired" after. */
@RunWith(RobolectricTestRunner::class)
class BoostExpirationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val now = DateTime(2024, 5, 1, 12, 0)
    /**
     * One view is reused across the calls within a test, so each check sees whatever state the
     * previous call left behind.
     */
    private val view = BoostExpiration(context)

    /**
     * Runs before each test, so every expected label below is computed against the same fixed now.
     */
    @Before
    fun fixClock() = DateTimeUtils.setCurrentMillisFixed(now.millis)

    @After
    fun releaseClock() = DateTimeUtils.setCurrentMillisSystem()

    private fun textFor(expiration: DateTime?): String {
        view.updateExpiration(expiration, BoostExpirationMode(autoUpdate = false))
        return view.text.toString()
    }

    @Test
    fun showsTheLargestWholeUnitLeft() {
        // Units are floored: two days and five hours shows 2d, and three hours fifty-nine minutes
        // shows 3h, not 4h.
        assertEquals("2d", textFor(now.plusDays(2).plusHours(5)))
        assertEquals("3h", textFor(now.plusHours(3).plusMinutes(59)))
        assertEquals("10m", textFor(now.plusMinutes(10).plusSeconds(30)))
        // Thirty seconds is under a minute, so the label shows Now instead of 0m.
        assertEquals("Now", textFor(now.plusSeconds(30)))
        assertEquals(ContextCompat.getColor(context, R.color.dosh_manatee), view.currentTextColor)
    }

    @Test
    fun expiredInRedAndHiddenWithoutExpiry() {
        assertEquals("Expired", textFor(now.minusMinutes(1)))
        assertEquals(ContextCompat.getColor(context, R.color.dosh_red), view.currentTextColor)

        // A null expiry hides the view entirely rather than showing any text.
        textFor(null)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun countsDownEveryMinute() {
        // Sixty-one minutes floors to 1h. After two minutes of main-looper time, 61 minus 2 leaves
        // 59 minutes, so the label drops to the minutes unit.
        view.updateExpiration(now.plusMinutes(61))
        assertEquals("1h", view.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        assertEquals("59m", view.text.toString())
    }
}
