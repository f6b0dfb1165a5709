/*
 * Tests the toast manager that ToastManagerFactory attaches to a root layout, and two behaviours
 * of DraggableScrollView: the outline that clips its top corners, and its return to rest after a
 * cancelled drag. Each test builds its views under Robolectric and drains the main looper before
 * asserting, so posted work and animations have already finished.
 */
package com.solsaren.poweredby.ui.toast

import android.graphics.Outline
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import dosh.core.model.toast.ToastInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        // A second call with the same root returns the same manager, and after this call the toast
        // view with id toastView is found under root.
        val manager = ToastManagerFactory.getToastManager(root)!!
        assertSame(manager, ToastManagerFactory.getToastManager(root))
        val toastView = root.findViewById<ToastView>(R.id.toastView)
        val title = toastView.findViewById<TextView>(R.id.title)

        // The second toast is queued while the first is showing, so right after both calls the
        // title still reads "first".
        manager.showToast(ToastInfo("first", "body 1", 1000))
        manager.showToast(ToastInfo("second", "body 2", 1000))
        assertEquals("first", title.text.toString())

        // Idling plays the first toast through and then the second; the title keeps the last text,
        // "second", while the view itself ends GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("second", title.text.toString())
        assertEquals(View.GONE, toastView.visibility)
    }

    @Test
    fun theTopCornerClipOfAViewPlacedWithAnOffsetCoversTheView() {
        val view = DraggableScrollView(RuntimeEnvironment.getApplication())
        // Placed at left 100, top 50, right 500 and bottom 250, the view is 400 wide and 200 tall.
        view.layout(100, 50, 500, 250)
        view.topCornerClipRadius = 10f
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        // The outline is in the view's own coordinates, so it starts at 0,0 despite the 100,50
        // offset, and its bottom, 200 + 10, runs one radius past the view's height.
        assertEquals(Rect(0, 0, 400, 210), Rect().also { outline.getRect(it) })
    }

    @Test
    fun aDragCancelledByTheParentSpringsBack() {
        val view = DraggableScrollView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 400, 200)
        // Every event uses x 10 and time 0. A down at y 100 followed by a move to 60 is a 40 px
        // upward drag, which the view follows with translationY -40.
        fun touch(action: Int, y: Float) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        assertEquals(-40f, view.translationY, 0f)
        // ACTION_CANCEL is the event a parent sends when it takes the gesture away. Once the
        // looper idles, the translation is back at 0.
        touch(MotionEvent.ACTION_CANCEL, 60f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0f, view.translationY, 0f)
    }
}
