/*
 * Builds the account activity screen through the SDK's fragment factory inside a bare
 * FragmentActivity, then reads back the text of every row in its list. Setup pins the JDK and
 * Joda-Time default zones to UTC, and teardown restores the saved zone, so the formatted dates do
 * not depend on the machine. The test waits for the list to fill and lays it out tall enough that
 * every row is bound. It then compares each row's visible text with the expected screen.
 */
package com.solsaren.poweredby.ui.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.AccountActivityFragment
import dosh.core.awaitMainThread
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * The wallet (account activity) as the SDK's fragment factory builds it, against the rewards API
 * stand-in: the summary note, pending cash back, then the recent transactions, failed ones marked.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Captured before setUp changes the default, so tearDown can restore the JVM's own zone.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var rig: PoweredByTestRig

    @Before
    fun setUp() {
        // The dates shown are the transactions' local dates; the seed's times are UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda-Time keeps a default zone separate from java.util.TimeZone, so both are pinned.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        rig = PoweredByTestRig()
    }

    @After
    fun tearDown() {
        rig.close()
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    /**
     * Collects visible, non-empty TextView texts depth first, in child order. A row whose texts
     * are all empty or hidden gives an empty list, which joins to the "" entries expected below.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun walletShowsTheTransactions() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        val factory = rig.dosh.dependencies.fragmentFactory
        activity.supportFragmentManager.fragmentFactory = factory
        val screen = factory.instantiate(javaClass.classLoader!!, AccountActivityFragment::class.java.name)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows arrive only after the data loads, so nothing is read until the adapter holds at
        // least five items.
        awaitMainThread { (list.adapter?.itemCount ?: 0) >= 5 }
        list.measure(0, 0)
        // A 6000-pixel-tall layout binds a holder for every position. A row left off screen would
        // make findViewHolderForAdapterPosition return null, and the !! below would throw.
        list.layout(0, 0, 1080, 6000)
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.let { texts(it).joinToString(" | ") }
        }
        assertEquals(listOf(
            "Cash back can take up to 5 days to arrive.",
            "Pending", "Corner Coffee | Arrives in 2 days | 05/04/2024 | $0.75",
            "Activity", "Corner Coffee | 05/03/2024 | $2.50", "", "Card link bonus | 05/01/2024 | $5.00", "",
            "Green Grocer | Failed | 04/28/2024 | $1.20", "", "Fuel Stop | 04/20/2024 | $0.90"
        ), rows)
    }
}
