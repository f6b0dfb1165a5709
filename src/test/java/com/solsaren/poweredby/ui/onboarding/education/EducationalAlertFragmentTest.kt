package com.solsaren.poweredby.ui.onboarding.education

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.R
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAETestRig
import dosh.core.arch.redux.translator.PoweredByEducationTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.EducationAlertType
import dosh.core.model.EducationalAlert
import dosh.core.model.EducationalAlertCard
import dosh.core.model.UrlAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The educational alert screen fetches its alert, then shows it as paged steps or as a list; its
 * primary button closes it once the steps are done.
 */
@RunWith(RobolectricTestRunner::class)
class EducationalAlertFragmentTest {

    class HostActivity : FragmentActivity(), EducationalAlertFragment.EducationalAlertListener {
        var dismissals = 0
        override fun onShouldDismiss() {
            dismissals++
        }
    }

    private val rig = CAETestRig()
    private val dispatched = mutableListOf<Action>()
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf(
        { _, _ -> { next -> { action -> dispatched.add(action); next(action) } } }
    ))
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EducationalAlertViewModel(rig.app, store, PoweredByEducationTranslator(), CAEAnalyticsService(rig.provider)) as T
    }
    private val done = ActionButton("Got it", UrlAction(DeepLinkAction.NoOp("dosh://noop"), null))

    @After
    fun tearDown() = rig.close()

    private fun open(): Pair<HostActivity, View> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = EducationalAlertFragment(factory).apply { arguments = bundleOf("alertId" to "how-it-works") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(EducationAction.LoadEducationalAlert("how-it-works"), dispatched.last())
        return activity to fragment.requireView()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun alert(type: EducationAlertType) = EducationalAlert(null, null, "How it works",
        listOf(EducationalAlertCard(null, "Link a card", null), EducationalAlertCard(null, "Shop", null)), done, type = type)

    @Test
    fun pagedStepsEndWithThePrimaryButton() {
        val (activity, view) = open()
        store.dispatch(EducationAction.EducationalAlertSuccess(alert(EducationAlertType.PAGINATION)))
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cardContent).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardListContainer).visibility)
        assertEquals(2, view.findViewById<ViewPager>(R.id.descriptionPager).adapter!!.count)
        val next = view.findViewById<Button>(R.id.btnNextPage)
        assertEquals("Next", next.text.toString())

        next.performClick()
        idle()
        assertEquals(1, view.findViewById<ViewPager>(R.id.contentPager).currentItem)
        assertEquals("Got it", next.text.toString())
        assertEquals(0, activity.dismissals)
        next.performClick()
        assertEquals(1, activity.dismissals)
    }

    @Test
    fun listShowsEveryItemAtOnce() {
        val (activity, view) = open()
        store.dispatch(EducationAction.EducationalAlertSuccess(alert(EducationAlertType.LIST)))
        idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardContent).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cardListContainer).visibility)
        assertEquals("How it works", view.findViewById<TextView>(R.id.listTitle).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.listContent).adapter!!.itemCount)
        view.findViewById<Button>(R.id.listPrimaryBtn).performClick()
        assertEquals(1, activity.dismissals)
    }
}
