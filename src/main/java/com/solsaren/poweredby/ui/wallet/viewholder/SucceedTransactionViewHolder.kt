/*
 * Binds a completed transaction row: description, formatted date, an optional logo and an amount
 * colored by kind. The factory inflates the row layout. The constructor looks up views that may be
 * absent, so every access is skipped when a view is missing. Bind writes each field on every call,
 * so recycled rows do not keep content from a previous item.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.CashBackAmountColors
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils

internal class SucceedTransactionViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.SucceedTransaction, TransactionsListener>(itemView) {

    /**
     * These lookups are nullable, so a layout that lacks any of these ids still works; every use
     * goes through a safe call and simply skips the missing view.
     */
    private val amount: TextView? = itemView.findViewById(R.id.amount)
    private val message: TextView? = itemView.findViewById(R.id.message)
    private val date: TextView? = itemView.findViewById(R.id.date)
    private val image: DoshLogoImageView? = itemView.findViewById(R.id.image)

    init {
        // Clipping to the outline makes the logo follow the shape of the view's outline instead of
        // drawing past it.
        image?.clipToOutline = true
    }

    override fun bind(wrapperItem: TransactionItemWrapper.SucceedTransaction, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        val transactionItem = wrapperItem.transactionItem
        message?.text = transactionItem.description
        date?.text = StringUtils.formatDate(transactionItem.timestamp)

        val icon = transactionItem.icon
        // The placeholder is set first on every bind, so a recycled row does not show the previous
        // item's logo while a new one loads or when there is no icon.
        image?.logo?.setImageResource(R.drawable.wallet_transaction_item_image_place_holder)
        // The scale type is set only in the no-icon branch; with an icon, the scaling mode is
        // passed to loadLogo along with the URL.
        if (icon == null) {
            image?.logo?.scaleType = ImageView.ScaleType.CENTER
        } else {
            image?.loadLogo(
                url = icon.url,
                scaleMode = icon.scalingMode
            )
        }

        amount?.apply {
            // A null amount sets null text, so the row shows no amount.
            text = transactionItem.amount?.display
            // Cashback amounts get the succeeded color and all others the withdraw color; both
            // branches set a color, so a reused row never keeps the other kind's color.
            if (transactionItem.isCashback) {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        CashBackAmountColors.SUCCEEDED.color
                    )
                )
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        CashBackAmountColors.WITHDRAW.color
                    )
                )
            }
        }
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SucceedTransactionViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_wallet_transaction_succeeded_item, parent, false)
            return SucceedTransactionViewHolder(view)
        }
    }
}
