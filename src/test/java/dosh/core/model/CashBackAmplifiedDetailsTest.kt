/*
 * Checks how a time-bound cash-back boost derives its state from the current time, and how a base
 * percentage shows the boost only while it runs. Every state check calls determinateState before
 * reading state. The display checks compare a running boost with one that ended an hour ago.
 */
package dosh.core.model

import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedCountDown
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CashBackAmplifiedDetailsTest {

    /**
     * The boost itself is 500 with display "5%" and no modifier of its own.
     */
    private val boosted = CashBackPercentageDetails(500, "5%", null, "Cash back")

    @Test
    fun stateFollowsTheDates() {
        val now = DateTime.now()
        fun range(start: DateTime, end: DateTime) = CashBackAmplifiedTimeRange(boosted, start, end).apply { determinateState() }

        // A start an hour ahead gives UPCOMING. A start behind with an end ahead gives STARTED. A
        // start and end both behind give FINISHED.
        assertEquals(AmplifiedState.UPCOMING, range(now.plusHours(1), now.plusHours(2)).state)
        assertEquals(AmplifiedState.STARTED, range(now.minusHours(1), now.plusHours(1)).state)
        assertEquals(AmplifiedState.FINISHED, range(now.minusHours(2), now.minusHours(1)).state)
        // A countdown has only an end: it is STARTED while the end is an hour away and FINISHED a
        // minute after the end.
        assertEquals(AmplifiedState.STARTED, CashBackAmplifiedCountDown(boosted, now.plusHours(1)).apply { determinateState() }.state)
        assertEquals(AmplifiedState.FINISHED, CashBackAmplifiedCountDown(boosted, now.minusMinutes(1)).apply { determinateState() }.state)
    }

    @Test
    fun displayShowsTheBoostOnlyWhileItRuns() {
        val now = DateTime.now()
        val running = CashBackPercentageDetails(100, "1%", CashBackAmplifiedTimeRange(boosted, now.minusHours(1), now.plusHours(1)), "Cash back")
        // copy keeps the 1% base and swaps in a boost that ended an hour ago.
        val over = running.copy(modifier = CashBackAmplifiedTimeRange(boosted, now.minusHours(2), now.minusHours(1)))

        assertEquals("5%", running.getDetailsDisplay())
        // While the boost runs, the pair is the base display followed by the boost display.
        assertEquals("1%" to "5%", running.getCashBackDisplayBeforeAndActive())
        assertEquals("1%", over.getDetailsDisplay())
        val context = RuntimeEnvironment.getApplication()
        // showValue puts the boost's "5%" at the start of the description, while a finished boost
        // describes itself as an empty string.
        assertTrue((running.modifier as CashBackAmplifiedTimeRange).getDescription(context, showValue = true).startsWith("5%"))
        assertEquals("", (over.modifier as CashBackAmplifiedTimeRange).getDescription(context))
    }
}
