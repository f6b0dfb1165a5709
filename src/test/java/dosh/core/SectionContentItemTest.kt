/*
 * Checks two things about SectionContentItem cards. First, deepCopy gives copies whose nested
 * mutable details are separate objects, so changing a copy leaves its source untouched. Second, a
 * bonus item read back from an Android Parcel equals the one written. Robolectric supplies a
 * working Parcel on the JVM.
 */
package dosh.core

import android.os.Parcel
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
import dosh.core.model.CashBackModifierRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.MoneyDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusAlert
import dosh.core.model.feed.ContentFeedItemBonusState
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionContentItemTest {

    private val logo = Image("https://img/logo.png", Image.ScalingMode.FIT)
    private val analytics = listOf(Analytic("offer_id", "o1"))

    @Test
    fun deepCopiesAreIndependentOfTheirSource() {
        val now = DateTime.now()
        // The boost window starts an hour from now and ends an hour after that, so on the source
        // it has not begun.
        val boost = CashBackAmplifiedTimeRange(CashBackPercentageDetails(500, "5%", null, "Cash back"), now.plusHours(1), now.plusHours(2))
        val timed = SectionContentItem.ContentFeedItemTimeBasedOfferCard(
            "t1", analytics, logo, "Offer", CashBackModifierRepresentableDetails(CashBackPercentageDetails(100, "1%", boost, "Cash back")),
            null, null, false, null
        )
        // The copy's boost is moved to have begun an hour ago and the copy's modifier state is
        // recomputed. If the copy shared the source's CashBackAmplifiedTimeRange, the source's
        // start and its UNDEFINED state would change with it.
        val timedCopy = timed.deepCopy()
        (timedCopy.cashBackAmplifiedDetails as CashBackAmplifiedTimeRange).start = now.minusHours(1)
        timedCopy.calculateModifierState()
        assertEquals(now.plusHours(1), boost.start)
        assertEquals(dosh.core.model.AmplifiedState.UNDEFINED, boost.state)

        val details = OfferItemActivationDetails(false, "ctx", "a1", null, null)
        // The same check for an activation card: the copy's activation details are set to
        // activated, and the source's must stay false.
        val activation = SectionContentItem.ContentFeedItemActivation(
            "a1", analytics, logo, "Offer", null, details, CashBackRepresentableDetails(null, null), null, null, null
        )
        (activation.deepCopy() as SectionContentItem.ContentFeedItemActivation).offerItemActivationDetails.activated = true
        assertFalse(activation.offerItemActivationDetails.activated)
    }

    @Test
    fun bonusItemSurvivesParcel() {
        val metadata = BonusMetadata(
            ContentFeedItemBonusState.UNLOCKED, "Bonus", null,
            ContentFeedItemBonusAlert("Earned", FormattedText("You earned $5", null, null), null)
        )
        val reward = CashBackMoneyDetails(MoneyDetails("USD", 500, 2, "$5.00", null), "$5", null, "Reward")
        val item = SectionContentItem.ContentFeedItemBonus("b1", Bonus.ContentFeedItemBonusAwardReward(metadata, reward))

        val parcel = Parcel.obtain()
        parcel.writeParcelable(item, 0)
        // Rewinds so the read begins at the item just written; the test's class loader lets
        // readParcelable find the item's class.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<SectionContentItem.ContentFeedItemBonus>(javaClass.classLoader)
        parcel.recycle()

        // The item read back must equal the one written, built with the metadata and reward above.
        assertEquals(item, read)
    }
}
