/*
 * Shows transaction alerts through PoweredByTransactionDialog on a bare FragmentActivity, idles
 * the main looper so the fragment commit runs, and then finds the dialog by the tag alertModal.
 * shownIcon puts the same coffee transaction into either a succeeded or a failed wrapper and
 * returns the resource the icon drawable came from. voyage sets Voyage up on a minimal one-screen
 * NavController whose mapper records a given number each time it is asked for a route. The other
 * tests tap the alert's Retry button and check either that the dialog is gone, even after the
 * activity is recreated, or which Voyage setup received each tap.
 */
package com.solsaren.poweredby.ui.alerts

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.core.nav.VoyageAnalyticsLogger
import com.solsaren.poweredby.core.nav.VoyageMap
import com.solsaren.poweredby.core.nav.VoyageMapper
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.BasicAlert
import dosh.core.model.TransactionItem
import dosh.core.model.TransactionStatus
import dosh.core.model.TransactionType
import dosh.core.model.UrlAction
import dosh.core.model.UrlAlert
import dosh.core.ui.TransactionItemWrapper
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoweredByTransactionDialogTest {

    /**
     * The item carries status SUCCEEDED whichever wrapper is used, so any icon difference comes
     * from the wrapper type alone.
     */
    private fun shownIcon(wrapper: (TransactionItem) -> TransactionItemWrapper): Int {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = TransactionItem(null, "Coffee", true, LocalDateTime(), null,
            BasicAlert("Cash back", "On its way", "OK"), TransactionStatus.SUCCEEDED, TransactionType.CLO)
        PoweredByTransactionDialog.showTransactionItem(wrapper(item), activity)
        // Runs the pending fragment commit so findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("alertModal") as PoweredByDialogFragment
        // The alert's body text, not its title, fills the message view.
        assertEquals("On its way", dialog.requireView().findViewById<TextView>(R.id.message).text.toString())
        // createdFromResId is the resource id the icon drawable was loaded from, compared with the
        // expected drawable.
        return shadowOf(dialog.requireView().findViewById<ImageView>(R.id.icon).drawable).createdFromResId
    }

    @Test
    fun dialogIconFollowsTheTransactionStatus() {
        assertEquals(R.drawable.dosh_poweredby_transaction, shownIcon { TransactionItemWrapper.SucceedTransaction(it) })
        assertEquals(R.drawable.dosh_poweredby_transaction_error_icon, shownIcon { TransactionItemWrapper.FailedTransaction(it) })
    }

    @Test
    fun theUrlAlertActionStillClosesTheDialogAfterRotation() {
        // The controller is kept so the activity can be recreated; controller.get() then returns
        // the new instance.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val alert = UrlAlert("Declined", "Link another card", UrlAction(DeepLinkAction.NotHandled("dosh://cards"), null), "Retry", "Cancel", true)
        val item = TransactionItem(null, "Coffee", true, LocalDateTime(), null, alert, TransactionStatus.FAILED, TransactionType.CLO)
        PoweredByTransactionDialog.showTransactionItem(TransactionItemWrapper.FailedTransaction(item), controller.get())
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is restored into the rebuilt activity, and its Retry button must still
        // dismiss it there.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("alertModal") as PoweredByDialogFragment
        // Finds the button by its text; single() fails if no view shows Retry or more than one
        // does.
        ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is gone from the new activity's fragment manager.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("alertModal"))
    }

    /** Voyage as the nav host sets it up, on a one-screen graph: the actions it is asked to sail to are noted as n. */
    private fun voyage(n: Int, sailed: MutableList<Int>) {
        val controller = NavController(RuntimeEnvironment.getApplication())
        // A navigator that accepts any destination and does nothing, which is enough for
        // NavController to hold a graph.
        val screens = object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination("screen")
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
            override fun popBackStack() = true
        }
        // Registered under the same name that NavDestination("screen") asks for, so the
        // destination resolves to this navigator.
        controller.navigatorProvider.addNavigator("screen", screens)
        // A graph needs a start destination; here it is the only screen, id 1.
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(screens.createDestination().apply { id = 1 })
            startDestination = 1
        }
        // The mapper adds no maps; checkForCommonDestination records n and then answers
        // DirectionsNotFound.
        Voyage.initialize(controller, object : VoyageMapper() {
            override fun buildAvailableMaps(availableMaps: MutableMap<Int, (Destination) -> VoyageMap>) = availableMaps
            override fun checkForCommonDestination(destination: Destination): VoyageMap = VoyageMap.DirectionsNotFound().also { sailed += n }
        }, object : VoyageAnalyticsLogger {
            // Not-found results are ignored here.
            override fun log(directions: VoyageMap.DirectionsNotFound) {}
        })
    }

    @Test
    fun eachUrlAlertActionSailsWithTheScreensShownNow() {
        // The dialog is shown twice on one activity, each time after a fresh Voyage setup; each
        // Retry tap must reach the setup current at the time, giving [1, 2] rather than [1, 1].
        val sailed = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val alert = UrlAlert("Declined", "Link another card", UrlAction(DeepLinkAction.NotHandled("dosh://cards"), null), "Retry", "Cancel", true)
        val item = TransactionItem(null, "Coffee", true, LocalDateTime(), null, alert, TransactionStatus.FAILED, TransactionType.CLO)
        for (n in 1..2) {
            voyage(n, sailed)
            PoweredByTransactionDialog.showTransactionItem(TransactionItemWrapper.FailedTransaction(item), activity)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("alertModal") as PoweredByDialogFragment
            ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1, 2), sailed)
    }
}
