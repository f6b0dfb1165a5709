/*
 * Adapter for the wallet transaction list that pairs each TransactionItemWrapper subtype with a
 * factory building its view holder from the parent view group, using the base adapter's
 * layoutInflater. Stable IDs are switched on, with each ID taken from the item's position.
 */
package com.solsaren.poweredby.ui.wallet

import android.content.Context
import android.view.ViewGroup

import com.solsaren.poweredby.ui.wallet.viewholder.DashSeparatorViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.FailedTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.HeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.LineSeparatorViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.LoadingViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.PendingHeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.PendingTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.RecentHeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.ReferViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.SucceedTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.TransactionInfoViewHolder

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

internal class TransactionAdapter(context: Context, listener: TransactionsListener) : GenericAdapter<TransactionItemWrapper, TransactionsListener>(context, listener) {

    init {
        // Set in init because RecyclerView rejects changing this flag once the adapter has
        // registered observers.
        setHasStableIds(true)
    }

    /**
     * A new map is built on each call; supporting another item subtype means adding its class and
     * view holder factory as a pair here.
     */
    override fun getViewHolderCreators(): MutableMap<Class<out TransactionItemWrapper>, (parent: ViewGroup) -> GenericViewHolder<out TransactionItemWrapper, out TransactionsListener>> {
        return hashMapOf(
                TransactionItemWrapper.Pending::class.java to { PendingTransactionViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.DashSeparator::class.java to { DashSeparatorViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.LineSeparator::class.java to { LineSeparatorViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.Loading::class.java to { LoadingViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.SucceedTransaction::class.java to { SucceedTransactionViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.FailedTransaction::class.java to { FailedTransactionViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.Header::class.java to { HeaderViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.RecentHeader::class.java to { RecentHeaderViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.PendingHeader::class.java to { PendingHeaderViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.RewardSummaryInfo::class.java to { TransactionInfoViewHolder.createViewHolder(layoutInflater, it) },
                TransactionItemWrapper.Refer::class.java to { ReferViewHolder.createViewHolder(layoutInflater, it) },
        )
    }

    /**
     * The ID is the position itself, so the row at position 3 has ID 3 whatever item it holds;
     * inserting an item at the top shifts every later row's ID by one.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
