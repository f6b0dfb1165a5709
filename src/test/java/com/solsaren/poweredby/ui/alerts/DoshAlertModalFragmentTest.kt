package com.solsaren.poweredby.ui.alerts

import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.ActionButtonsView
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoshAlertModalFragmentTest {

    /** A host that shows the built modal itself and hears the alert's events. */
    class LauncherActivity : FragmentActivity(), DoshModalFragmentLauncher, DoshAlertModalFragment.AlertModalCallback {
        val calls = mutableListOf<String>()

        override fun show(modal: ModalFragment) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, modal).commitNow()
        }

        override fun onAlertPrimaryButtonClicked() { calls += "host primary" }
        override fun onAlertSecondaryButtonClicked() { calls += "host secondary" }
        override fun onAlertTertiaryButtonClicked() { calls += "host tertiary" }
        override fun onAlertDismissed() { calls += "host dismissed" }
    }

    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun button(text: String): View {
        val found = ArrayList<View>()
        activity.findViewById<ActionButtonsView>(R.id.actionButtonsView).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun builderDataSurvivesTheArgumentsParcel() {
        DoshAlertModalFragment.Builder().setTitle("Card added").setMessage("It earns cash back")
            .setPrimaryButton("OK").setOrientation(ActionButtonsView.Orientation.HORIZONTAL).show(activity)
        val fragment = activity.supportFragmentManager.fragments.single() as DoshAlertModalFragment

        val parcel = Parcel.obtain()
        parcel.writeBundle(fragment.requireArguments())
        parcel.setDataPosition(0)
        val data = DoshAlertModalFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!).alertModalData
        parcel.recycle()

        assertEquals(DoshAlertModalFragmentArgs.fromBundle(fragment.requireArguments()).alertModalData, data)
        assertEquals("Card added", data.title)
        assertEquals(ActionButtonsView.Orientation.HORIZONTAL, data.orientation)
        assertEquals("It earns cash back", activity.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun aButtonCallsItsLambdaOrElseTheHostOnce() {
        DoshAlertModalFragment.Builder()
            .setPrimaryButton("Yes")
            .setSecondaryButton("No") { activity.calls += "secondary lambda" }
            .show(activity)

        button("No").performClick()
        assertEquals(listOf("secondary lambda"), activity.calls)
        button("Yes").performClick()
        assertEquals(listOf("secondary lambda", "host primary"), activity.calls)
    }
}
