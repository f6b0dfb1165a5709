/*
 * Opens the integration checklist through the SDK with the rig's rewards API, then builds the
 * activity from the intent the SDK started and reads the status text of each list row. Rows are
 * read only after a forced measure and layout inside awaitMainThread, since the last row changes
 * once validation returns. The theme row comes first, and clicking it must start the main
 * activity.
 */
package com.solsaren.poweredby.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import dosh.core.awaitMainThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The integration checklist as the host opens it: the theme row, then the JWT the host hands over
 * is received and validated against the rewards API stand-in; the theme row opens the theme details.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredByChecklistActivityTest {
    /**
     * JUnit creates one instance per test, so each test gets its own rig and tearDown closes
     * exactly that one.
     */
    private val rig = PoweredByTestRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun checklistShowsTheThemeAndTheValidatedJwt() {
        val app = RuntimeEnvironment.getApplication()
        rig.dosh.presentIntegrationChecklist(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PoweredByChecklistActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(PoweredByChecklistActivity::class.java, started).setup().get()
        // The list is the view the activity sets as its content, so it is the first child of the
        // content frame.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.checkStatusText).text.toString() }
        awaitMainThread {
            // Measuring and laying out at a fixed size makes the RecyclerView bind rows without a
            // window; without it childCount stays zero.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            rows().lastOrNull() == "Successfully validated JWT"
        }
        // The first row begins with Using followed by the theme, so only the prefix is checked.
        assertTrue(rows().first().startsWith("Using "))
        assertEquals(listOf("Received JWT", "Successfully validated JWT"), rows().drop(1))

        list.getChildAt(0).performClick()
        assertEquals(PoweredByMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
