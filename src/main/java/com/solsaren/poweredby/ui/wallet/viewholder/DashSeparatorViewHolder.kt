/*
 * Shows a dashed separator row in the wallet transaction list; it has no bind logic of its own, so
 * the GenericViewHolder base handles binding and the companion factory only inflates the row
 * layout.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

internal class DashSeparatorViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.DashSeparator, TransactionsListener>(itemView) {

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): DashSeparatorViewHolder {
            // Passing the parent with attachToRoot false lets the layout params resolve while the
            // list attaches the row itself.
            return DashSeparatorViewHolder(layoutInflater.inflate(R.layout.dosh_transaction_dash_separator, parent, false))
        }
    }
}
