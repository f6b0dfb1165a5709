package com.solsaren.poweredby.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.network.standin.RewardsGraphQLStandIn
import com.solsaren.poweredby.PoweredByConfigurationProvider
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import dosh.cae.CAEProperties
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
    private val rewards = RewardsGraphQLStandIn()

    @After
    fun tearDown() {
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        System.clearProperty(CAEProperties.SERVER_PROPERTY)
        rewards.close()
    }

    @Test
    fun checklistShowsTheThemeAndTheValidatedJwt() {
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, rewards.graphQLUrl)
        System.setProperty(CAEProperties.SERVER_PROPERTY, "http://127.0.0.1:9")
        val app = RuntimeEnvironment.getApplication()
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        dosh.authorize { hand -> hand(rewards.fetchToken()) }

        dosh.presentIntegrationChecklist(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PoweredByChecklistActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(PoweredByChecklistActivity::class.java, started).setup().get()
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.checkStatusText).text.toString() }
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().lastOrNull() != "Successfully validated JWT" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
        }
        assertTrue(rows().first().startsWith("Using "))
        assertEquals(listOf("Received JWT", "Successfully validated JWT"), rows().drop(1))

        list.getChildAt(0).performClick()
        assertEquals(PoweredByMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
