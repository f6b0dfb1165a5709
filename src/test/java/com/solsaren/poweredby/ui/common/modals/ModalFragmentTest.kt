package com.solsaren.poweredby.ui.common.modals

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A modal (the error modal) opens, and closes on back or on its button unless it is not dismissable. */
@RunWith(RobolectricTestRunner::class)
class ModalFragmentTest {

    /** Hands back presses to the top modal first, as the rewards activity does. */
    class HostActivity : FragmentActivity(), ErrorModalFragment.ErrorModalCallback {
        var primaryClicks = 0
        var dismissals = 0

        override fun onPrimaryButtonClicked() {
            primaryClicks++
        }

        override fun onSecondaryButtonClicked() = Unit

        override fun onErrorModalDismissed() {
            dismissals++
        }

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            val top = supportFragmentManager.findFragmentById(android.R.id.content)
            if (top is ModalFragment && top.onBackPressed()) return
            super.onBackPressed()
        }
    }

    private fun show(data: ErrorAlertData): Pair<HostActivity, ErrorModalFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val modal = ErrorModalFragment.newInstance(data)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, modal)
            .addToBackStack(null)
            .commit()
        idleFor(Duration.ofSeconds(1))
        return activity to modal
    }

    private fun idleFor(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun findButton(view: View, text: String): Button? {
        if (view is Button && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findButton(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun opensAndDismissesOnBack() {
        val (activity, modal) = show(ErrorAlertData(title = "Oops", message = "Try again later", primaryButtonText = "OK"))
        val view = modal.requireView()
        val slidable = view.findViewById<DraggableScrollView>(R.id.slidableLayout)
        assertEquals("Oops", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, slidable.visibility)
        assertEquals(0f, slidable.translationY)
        assertTrue(slidable.isEnabled)

        activity.onBackPressed()
        idleFor(Duration.ofSeconds(1))

        assertFalse(modal.isAdded)
        assertEquals(1, activity.dismissals)
    }

    @Test
    fun notDismissableModalStaysOnBack() {
        val (activity, modal) = show(ErrorAlertData(cancelable = false, title = "Wait", primaryButtonText = "OK"))

        activity.onBackPressed()
        idleFor(Duration.ofSeconds(1))

        assertTrue(modal.isAdded)
        assertSame(modal, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertEquals(0, activity.dismissals)
    }

    @Test
    fun primaryButtonClosesTheModalThenCallsBack() {
        val (activity, modal) = show(ErrorAlertData(cancelable = false, title = "Oops", primaryButtonText = "OK"))

        findButton(modal.requireView(), "OK")!!.performClick()
        idleFor(Duration.ofSeconds(1))

        assertFalse(modal.isAdded)
        assertEquals(1, activity.primaryClicks)
    }
}
