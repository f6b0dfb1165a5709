/*
 * Drives PoweredByFeedActivity end to end under Robolectric. Each test starts it through a
 * PoweredByDosh call on the rig, builds the activity from the intent that call started, and idles
 * the main looper so the nav host settles. Screens are read as the nav host's child fragments, and
 * modals are opened by handing a Destination to Voyage.instance. Store actions are observed with
 * recordDispatches, started just before the step whose dispatches are checked. Steps that wait on
 * the rewards API poll with awaitMainThread, while purely local steps only idle the looper.
 */
package com.solsaren.poweredby.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertDialogFragment
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertFragment
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.PoweredByEducationTranslator
import dosh.core.awaitMainThread
import dosh.core.model.CardLinkContext
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.FormattedText
import dosh.core.model.UrlAction
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusAlert
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.FloatingActionCard
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.EducationAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.AccountsAction
import dosh.core.redux.recordDispatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The rewards screen as the host opens it, against the rewards API stand-in: the nav host with the
 * SDK's fragment factory and Voyage, the feed it loads, the landing screen or deep link it was
 * opened with, and the dismiss broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredByFeedActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Created for each test and closed in tearDown, which also closes rewards and clears the rig's
     * system properties.
     */
    private val rig = PoweredByTestRig()
    private val dosh = rig.dosh

    @After
    fun tearDown() = rig.close()

    /**
     * Idling after setup runs the fragment transactions and navigation the activity posts, so
     * screens() sees the start destination.
     */
    private fun open(intent: Intent): PoweredByFeedActivity {
        val activity = Robolectric.buildActivity(PoweredByFeedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The nav host's child fragment manager holds the visible screen and any modals added over it,
     * in the order they were added.
     */
    private fun PoweredByFeedActivity.screens() =
        supportFragmentManager.findFragmentById(R.id.poweredByNavHost)!!.childFragmentManager.fragments

    @Test
    fun opensOnTheMainFeedShowsItsRowsAndClosesWhenDismissed() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        val feed = activity.screens().single() as PoweredByContentFeedFragment
        val rows = feed.requireView().findViewById<RecyclerView>(R.id.endlessRecyclerView)
        val found = ArrayList<View>()
        awaitMainThread {
            // Tall enough to bind every row of the first page.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 6000)
            rows.findViewsWithText(found, "Offers for you", View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        // findViewsWithText appends to found without clearing it, so both searches collect into
        // one list and the check below needs both texts.
        rows.findViewsWithText(found, "Corner Coffee", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.map { (it as TextView).text.toString() }.containsAll(listOf("Offers for you", "Corner Coffee")))

        // Dismissing from the host sends the broadcast the activity listens for; idling delivers
        // it, and the activity finishes.
        dosh.dismissDoshRewards(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFeedBuildsItsHeaderAndShowsTheActionCardOfItsEntry() {
        dosh.showDoshRewards(app)
        val feed = open(shadowOf(app).nextStartedActivity).screens().single().requireView()
        val store = dosh.dependencies.store
        // The main feed entry is taken from the store state, so the test changes the same object
        // the screen renders.
        val entry = store.state.feedAppState.getFeedEntryByAction(DeepLinkAction.FeedNavigation.MAIN_FEED)!!
        // The header exists only once the feed has loaded from rewards.
        awaitMainThread { entry.contentFeedHeader != null }
        assertTrue(feed.findViewById<ViewGroup>(R.id.collapsingToolbarLayout).getChildAt(0) is NavigationBarLayout)

        // The card is set on the state object without an action, so the screen shows it only after
        // it reads the state again.
        entry.floatingActionCard = FloatingActionCard(FormattedText("Link a card to earn", null, null), null, null, "Earn more", null)
        // Any action lets the screen read the state again.
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsProgramName("Acme Cash"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, feed.findViewById<View>(R.id.contentFeedActionCardView).visibility)
    }

    @Test
    fun opensOnTheScreenOfItsDeepLinkOrLandingScreen() {
        // The deep link is handled from an activity the host owns, so the next intent is read from
        // host rather than from the application.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // from returns a nullable link, so !! requires the cards link to parse.
        dosh.handleDeepLink(host, DoshDeepLink.from("poweredbydosh://cards")!!)
        val cards = open(shadowOf(host).nextStartedActivity).screens()
        assertEquals(listOf("PoweredByCardsFragment"), cards.map { it.javaClass.simpleName })

        // Without a deep link, the options' landing screen picks the first screen in place of the
        // feed.
        dosh.showDoshRewards(app, PoweredByUiOptions("Cash back").apply { landingScreen = LandingScreen.ACCOUNT_SUMMARY })
        val summary = open(shadowOf(app).nextStartedActivity).screens()
        assertEquals(listOf("AccountActivityFragment"), summary.map { it.javaClass.simpleName })
    }

    @Test
    fun aModalOpensOverTheFeedWithTheSdkDependencies() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        // Recording starts after the feed has opened, so the check below looks only for what
        // follows the modal's arrival.
        val dispatched = dosh.dependencies.store.recordDispatches()

        // An image URL that cannot load makes the modal dispatch ImageLoadErrorAction carrying
        // that URL.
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
        // A welcome offer link given as a DeepLink destination opens as a modal over the feed
        // rather than replacing it.
        Voyage.instance!!.setSailTo(Destination.DeepLink(UrlAction(link, null)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("PoweredByContentFeedFragment", "WelcomeOfferModalFragment"), activity.screens().map { it.javaClass.simpleName })
    }

    @Test
    fun aStartBonusModalOverTheFeedActivatesTheBonusAndCloses() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        val dispatched = dosh.dependencies.store.recordDispatches()
        val start = BonusMetadata(ContentFeedItemBonusState.UNLOCKED, "Shop 3 times", null,
            ContentFeedItemBonusAlert("Start the bonus", null, ActionButton("Start", UrlAction(DeepLinkAction.WebLink("https://example.com/bonus"), null))))
        Voyage.instance!!.setSailTo(Destination.BonusModal("sec-bonus", SectionContentItem.ContentFeedItemBonus("bn1", Bonus.ContentFeedItemBonusAwardStart(start, start, start))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment", "BonusStateModalFragment"), activity.screens().map { it.javaClass.simpleName })

        // The Start button must dispatch ActivateBonus with the section and bonus ids given to the
        // destination and close the modal, while the activity stays open.
        activity.screens().last().requireView().findViewById<TextView>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dispatched.any { it is FeedAction.ActivateBonus && it.sectionId == "sec-bonus" && it.bonusId == "bn1" })
        assertEquals(listOf("PoweredByContentFeedFragment"), activity.screens().map { it.javaClass.simpleName })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFeedThatCannotLoadShowsTheErrorWhoseRetryLoadsAgain() {
        // Closing rewards before the activity opens makes the feed request fail, so the feed shows
        // its error layout.
        rig.rewards.close()
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        // Recording starts before the retry click, so the last recorded dispatch is the retry's
        // LoadMore for the main feed.
        val dispatched = dosh.dependencies.store.recordDispatches()
        val error = activity.screens().single().requireView().findViewById<View>(R.id.errorLayout)
        awaitMainThread { error.visibility == View.VISIBLE }
        error.findViewById<View>(R.id.errorRetryButton).performClick()
        assertEquals(FeedAction.LoadMore(DeepLinkAction.FeedNavigation.MAIN_FEED), dispatched.last())
    }

    @Test
    fun backClosesAModalUnlessItIsNotCancelable() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        Voyage.instance!!.setSailTo(Destination.ErrorModal(ErrorAlertData(title = "Oops")))
        shadowOf(Looper.getMainLooper()).idle()
        // Back removes only the cancelable modal, so the feed remains and the activity keeps
        // running.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment"), activity.screens().map { it.javaClass.simpleName })
        assertFalse(activity.isFinishing)

        // With cancelable false the modal ignores back, so both screens remain afterwards.
        Voyage.instance!!.setSailTo(Destination.ErrorModal(ErrorAlertData(cancelable = false, title = "Wait")))
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment", "ErrorModalFragment"), activity.screens().map { it.javaClass.simpleName })
    }

    @Test
    fun anEducationalAlertShowsItsStepsOrListThenItsPrimaryButtonClosesIt() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        Voyage.instance!!.setSailTo(Destination.EducationalAlert("how-it-works"))
        shadowOf(Looper.getMainLooper()).idle()
        val paged = activity.screens().last() as EducationalAlertDialogFragment
        val pages = paged.requireView().findViewById<ViewPager>(R.id.descriptionPager)
        // The pager's adapter is filled only once the alert loads, hence the wait for a non-zero
        // count.
        awaitMainThread { (pages.adapter?.count ?: 0) > 0 }
        val next = paged.requireView().findViewById<Button>(R.id.btnNextPage)
        // Every page but the last shows Next, and each click moves one page on; idling a second
        // lets the page change finish. On the last page the same button reads Got it and closes
        // the dialog.
        repeat(pages.adapter!!.count - 1) {
            assertEquals("Next", next.text.toString())
            next.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals("Got it", next.text.toString())
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment"), activity.screens().map { it.javaClass.simpleName })

        // The boost alert shows as a list rather than pages, with its own title and primary
        // button.
        Voyage.instance!!.setSailTo(Destination.EducationalAlert("boost"))
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.screens().last().requireView()
        awaitMainThread { list.findViewById<View>(R.id.cardListContainer).visibility == View.VISIBLE }
        assertEquals("Boosts", list.findViewById<TextView>(R.id.listTitle).text.toString())
        list.findViewById<Button>(R.id.listPrimaryBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment"), activity.screens().map { it.javaClass.simpleName })
    }

    @Test
    fun anEducationalAlertHoldsOneAlertAfterARotationAndStillCloses() {
        dosh.showDoshRewards(app)
        // The controller is kept so the activity can be recreated, as on a rotation.
        val controller = Robolectric.buildActivity(PoweredByFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        Voyage.instance!!.setSailTo(Destination.EducationalAlert("boost"))
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation restores the dialog from saved state; the check below requires the restored
        // dialog to hold exactly one EducationalAlertFragment.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().screens().last() as EducationalAlertDialogFragment
        assertEquals(1, dialog.childFragmentManager.fragments.filterIsInstance<EducationalAlertFragment>().size)

        val list = dialog.requireView()
        awaitMainThread { list.findViewById<View>(R.id.cardListContainer).visibility == View.VISIBLE }
        // The primary button must still close the restored dialog, leaving the feed alone.
        list.findViewById<Button>(R.id.listPrimaryBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PoweredByContentFeedFragment"), controller.get().screens().map { it.javaClass.simpleName })
    }

    @Test
    fun aClosedEducationalAlertNoLongerFollowsTheStore() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        Voyage.instance!!.setSailTo(Destination.EducationalAlert("boost"))
        shadowOf(Looper.getMainLooper()).idle()
        val alert = activity.screens().last().childFragmentManager.fragments.filterIsInstance<EducationalAlertFragment>().single()
        // Waits until the alert's view model shows the boost title before closing it.
        awaitMainThread { alert.viewModel.uiModel.value?.title == "Boosts" }
        alert.requireView().findViewById<Button>(R.id.listPrimaryBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val store = dosh.dependencies.store
        // Loading another alert after the close changes the store's education state; the closed
        // alert's view model must keep Boosts, which shows it no longer follows the store.
        store.dispatch(EducationAction.LoadEducationalAlert("how-it-works"))
        awaitMainThread { PoweredByEducationTranslator().getEducationAppState(store.state)?.alert?.title == "How it works" }
        assertEquals("Boosts", alert.viewModel.uiModel.value?.title)
    }

    @Test
    fun anUnlinkableNetworkGetsItsAlertThenACardIsLinkedAndAnotherCanFollow() {
        dosh.showDoshRewards(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        Voyage.instance!!.setSailTo(Destination.CardLink(CardLinkContext.NORMAL))
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.screens().last().requireView()
        // The form shows a loading indicator while it prepares; typing waits until the indicator
        // is hidden.
        awaitMainThread { form.findViewById<View>(R.id.linkCardLoading).visibility != View.VISIBLE }
        // Focusing and appending mimics typing, so the field's text handling runs as it does for
        // user input.
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).apply { requestFocus(); append(text) }

        // A network the rules do not link: its rejection alert opens over the form; its button closes it.
        type(R.id.cardNumberField, "37")
        shadowOf(Looper.getMainLooper()).idle()
        val alert = activity.screens().last()
        assertEquals("DoshAlertModalFragment", alert.javaClass.simpleName)
        assertEquals("Card not supported", alert.requireView().findViewById<TextView>(R.id.title).text.toString())
        val found = ArrayList<View>()
        alert.requireView().findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT)
        // The alert has exactly one OK view; clicking it closes the alert and leaves the form on
        // top.
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PoweredByLinkCardFragment", activity.screens().last().javaClass.simpleName)

        // The field is cleared first so the rejected digits don't prefix the next number.
        form.findViewById<EditText>(R.id.cardNumberField).setText("")
        type(R.id.cardNumberField, "4111111111111111")
        // A complete number moves on to the expiry date and shows only its last four digits.
        assertTrue(form.findViewById<EditText>(R.id.expirationDateField).hasFocus())
        assertEquals("1111", form.findViewById<EditText>(R.id.cardNumberField).text.toString())
        // Expiry, CVV and zip go into their own fields; idling lets the form update before submit.
        type(R.id.expirationDateField, "1230")
        type(R.id.cvvField, "123")
        type(R.id.zipCodeField, "12345")
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.submitButton).performClick()
        // Submitting calls rewards, so the success screen is awaited rather than checked after one
        // idle.
        awaitMainThread { activity.screens().last().javaClass.simpleName == "LinkCardSuccessFragment" }
        val success = activity.screens().last()
        assertEquals("Card linked", success.requireView().findViewById<TextView>(R.id.linkCardSuccessTitle).text.toString())
        // The LinkCard operation must appear among those rewards received.
        assertTrue("LinkCard" in rig.rewards.operations)

        // Add another card returns to the card link form, so a second card can be linked.
        success.requireView().findViewById<TextView>(R.id.addAnotherCardButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PoweredByLinkCardFragment", activity.screens().last().javaClass.simpleName)
    }
}
