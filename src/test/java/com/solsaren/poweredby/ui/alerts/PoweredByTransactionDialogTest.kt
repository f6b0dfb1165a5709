/*
 * Shows the transaction dialog for one item, wrapped once as succeeded and once as failed. The
 * alert message is the same both times, so only the wrapper kind picks the icon.
 */
package com.solsaren.poweredby.ui.alerts

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.R
import dosh.core.model.BasicAlert
import dosh.core.model.TransactionItem
import dosh.core.model.TransactionStatus
import dosh.core.model.TransactionType
import dosh.core.ui.TransactionItemWrapper
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoweredByTransactionDialogTest {

    /**
     * Takes the wrapper constructor, so both cases reuse one item whose own status is SUCCEEDED.
     * The icon therefore follows the wrapper, not the item's status field.
     */
    private fun shownIcon(wrapper: (TransactionItem) -> TransactionItemWrapper): Int {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = TransactionItem(null, "Coffee", true, LocalDateTime(), null,
            BasicAlert("Cash back", "On its way", "OK"), TransactionStatus.SUCCEEDED, TransactionType.CLO)
        PoweredByTransactionDialog.showTransactionItem(wrapper(item), activity)
        // The dialog fragment is shown through work on the main looper, so the looper is drained
        // before looking the fragment up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("alertModal") as PoweredByDialogFragment
        assertEquals("On its way", dialog.requireView().findViewById<TextView>(R.id.message).text.toString())
        // createdFromResId yields the resource id the drawable was loaded from, which is compared
        // with the expected drawable resource.
        return shadowOf(dialog.requireView().findViewById<ImageView>(R.id.icon).drawable).createdFromResId
    }

    @Test
    fun dialogIconFollowsTheTransactionStatus() {
        assertEquals(R.drawable.dosh_poweredby_transaction, shownIcon { TransactionItemWrapper.SucceedTransaction(it) })
        assertEquals(R.drawable.dosh_poweredby_transaction_error_icon, shownIcon { TransactionItemWrapper.FailedTransaction(it) })
    }
}
