/*
 * Renders a referral row whose text includes a payout and whose tap sends a deep-link action to
 * the listener. The factory inflates the row layout. Bind fills the text and installs a fresh
 * click handler on each call, so a tap always reports to the listener passed for the current item.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.cae.spec.generated.ReferSpec
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction
import dosh.core.model.UrlActionAnalytics
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

internal class ReferViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.Refer, TransactionsListener>(itemView) {

    val title: TextView = itemView.findViewById(R.id.title)

    override fun bind(wrapperItem: TransactionItemWrapper.Refer, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        // The payout is inserted into the string resource's format placeholder, so how it reads
        // depends on that resource.
        title.text = itemView.context.getString(R.string.dosh_wallet_refer_subtitle, wrapperItem.payout)

        // setOnClickListener replaces any earlier handler, so a recycled row never keeps the click
        // behaviour from its previous bind.
        itemView.setOnClickListener {
            // The action wraps a social deep link built from the internal scheme and authority
            // with no path, together with the tap event's name and an empty list.
            listener.onDeepLinkAction(
                UrlAction(
                    DeepLinkAction.Social(Uri.Builder().scheme("dosh-internal").authority("social").build().toString()),
                    UrlActionAnalytics(ReferSpec.ReferLinkOnWalletTapped().name, emptyList())
                )
            )
        }
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ReferViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_transaction_refer, parent, false)
            return ReferViewHolder(view)
        }
    }
}
