package com.solsaren.poweredby.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alneto.line.standin.AndroidKeyStoreStandIn
import com.solsaren.poweredby.PoweredByConfigurationProvider
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessData
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment
import dosh.cae.CAEProperties
import dosh.core.SectionContentItem
import dosh.core.model.CardLinkContext
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.UrlAction
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusAlert
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.AccountsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rewards screen as the host opens it: the nav host with the SDK's fragment factory and Voyage,
 * the landing screen or deep link it was opened with, and the dismiss broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredByFeedActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var dosh: PoweredByDosh

    @Before
    fun initialize() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, "http://127.0.0.1:9/")
        System.setProperty(CAEProperties.SERVER_PROPERTY, "http://127.0.0.1:9")
        dosh = PoweredByDosh.initialize("test-market:line-app", app)
        dosh.authorize { hand -> hand("jwt") }
    }

    private fun open(intent: Intent): PoweredByFeedActivity {
        val activity = Robolectric.buildActivity(PoweredByFeedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun PoweredByFeedActivity.screens() =
        supportFragmentManager.findFragmentById(R.id.poweredByNavHost)!!.childFragmentManager.fragments

    @Test
    fun opensOnTheMainFeedAndClosesWhenDismissed() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        assertTrue(activity.screens().single() is PoweredByContentFeedFragment)

        dosh.dismissDoshRewards(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun opensOnTheScreenOfItsDeepLinkOrLandingScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        dosh.handleDeepLink(host, DoshDeepLink.from("poweredbydosh://cards")!!)
        val cards = open(shadowOf(host).nextStartedActivity).screens()
        assertEquals(listOf("PoweredByCardsFragment"), cards.map { it.javaClass.simpleName })

        dosh.showDoshRewards(app, PoweredByUiOptions("Cash back").apply { landingScreen = LandingScreen.ACCOUNT_SUMMARY })
        val summary = open(shadowOf(app).nextStartedActivity).screens()
        assertEquals(listOf("AccountActivityFragment"), summary.map { it.javaClass.simpleName })
    }

    @Test
    fun aModalOpensOverTheFeedWithTheSdkDependencies() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        val dispatched = mutableListOf<Action>()
        val store = dosh.dependencies.store
        val next = store.dispatchFunction
        store.dispatchFunction = { dispatched += it; next(it) }

        Voyage.instance!!.setSailTo(Destination.ErrorModal(ErrorAlertData(title = "Offline", imageUrl = "no image")))
        shadowOf(Looper.getMainLooper()).idle()

        // The modal is added: the feed stays below it.
        assertEquals(listOf("PoweredByContentFeedFragment", "ErrorModalFragment"), activity.screens().map { it.javaClass.simpleName })
        assertTrue(AccountsAction.ImageLoadErrorAction("no image") in dispatched)
    }

    @Test
    fun aWelcomeOfferLinkFromTheFeedOpensItsModal() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        val link = DeepLinkAction.WelcomeOffer("poweredbydosh://welcome_offer", "Welcome", null, null)
        Voyage.instance!!.setSailTo(Destination.DeepLink(UrlAction(link, null)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("PoweredByContentFeedFragment", "WelcomeOfferModalFragment"), activity.screens().map { it.javaClass.simpleName })
    }

    @Test
    fun aStartBonusModalOverTheFeedActivatesTheBonusAndCloses() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        val dispatched = mutableListOf<Action>()
        val store = dosh.dependencies.store
        val next = store.dispatchFunction
        store.dispatchFunction = { dispatched += it; next(it) }
        val start = BonusMetadata(ContentFeedItemBonusState.UNLOCKED, "Shop 3 times", null,
            ContentFeedItemBonusAlert("Start the bonus", null, ActionButton("Start", UrlAction(DeepLinkAction.WebLink("https://example.com/bonus"), null))))
        Voyage.instance!!.setSailTo(Destination.BonusModal("s1", SectionContentItem.ContentFeedItemBonus("b1", Bonus.ContentFeedItemBonusAwardStart(start, start, start))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment", "BonusStateModalFragment"), activity.screens().map { it.javaClass.simpleName })

        activity.screens().last().requireView().findViewById<TextView>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dispatched.any { it is FeedAction.ActivateBonus && it.sectionId == "s1" && it.bonusId == "b1" })
        assertEquals(listOf("PoweredByContentFeedFragment"), activity.screens().map { it.javaClass.simpleName })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLinkedCardsSuccessScreenLeadsBackToLinkAnotherCard() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        Voyage.instance!!.setSailTo(Destination.CardLink(CardLinkContext.NORMAL))
        shadowOf(Looper.getMainLooper()).idle()
        Voyage.instance!!.setSailTo(Destination.CardLinkSuccess(LinkCardSuccessData("Card linked", "Earn at every store", "Link another card")))
        shadowOf(Looper.getMainLooper()).idle()
        val success = activity.screens().last()
        assertEquals("LinkCardSuccessFragment", success.javaClass.simpleName)
        assertEquals("Card linked", success.requireView().findViewById<TextView>(R.id.linkCardSuccessTitle).text.toString())

        success.requireView().findViewById<TextView>(R.id.addAnotherCardButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PoweredByLinkCardFragment", activity.screens().last().javaClass.simpleName)
    }
}
