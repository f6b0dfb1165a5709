/*
 * Checks that the toast manager bound to a view group queues toasts and shows them one at a time
 * in the ToastView it adds to that group.
 */
package com.solsaren.poweredby.ui.toast

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import dosh.core.model.toast.ToastInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToastManagerTest {

    // Robolectric runs animators to their end at once, so each toast slides in, waits and slides out
    // while the main looper idles.
    @Test
    fun queuedToastsShowOneAfterAnotherAndLeave() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)

        val manager = ToastManagerFactory.getToastManager(root)!!
        // The factory returns the same manager for the same root, so both calls share one queue.
        assertSame(manager, ToastManagerFactory.getToastManager(root))
        // Getting the manager added the ToastView to the root, which is why it can be found by id
        // here.
        val toastView = root.findViewById<ToastView>(R.id.toastView)
        val title = toastView.findViewById<TextView>(R.id.title)

        manager.showToast(ToastInfo("first", "body 1", 1000))
        manager.showToast(ToastInfo("second", "body 2", 1000))
        // Only the first toast is showing; the second waits in the queue.
        assertEquals("first", title.text.toString())

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("second", title.text.toString())
        // Once the looper idles, the second toast's title remains in the view while the ToastView
        // itself is GONE, so the queue ran to its end.
        assertEquals(View.GONE, toastView.visibility)
    }
}
