/*
 * Shows a shimmering placeholder row while transactions are loading. The animation is tied to the
 * row's lifecycle: bind starts it, and recycle stops it, so a row that is reused or scrolled away
 * does not keep animating. The companion factory inflates the loading layout.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * View holder indicating that the data is being fetched.
 */
internal class LoadingViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.Loading, TransactionsListener>(itemView) {

    /**
     * The view comes from findViewById and is used through safe calls, so a layout without this id
     * simply shows no animation.
     */
    private val shimmerLayout = itemView.findViewById<ShimmerLayout>(R.id.shimmerLayout)

    override fun bind(wrapperItem: TransactionItemWrapper.Loading, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // The animation starts on every bind, including when a recycled row is bound again after
        // recycle stopped it.
        shimmerLayout?.startShimmerAnimation()
    }

    override fun recycle() {
        super.recycle()
        // The animation is stopped here so it stays paired with the start in bind.
        shimmerLayout?.stopShimmerAnimation()
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
            return LoadingViewHolder(layoutInflater.inflate(R.layout.dosh_transaction_loading, parent, false))
        }
    }
}
