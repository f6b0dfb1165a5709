/*
 * Binds a failed wallet transaction row: date, description, a status label, a logo, and a coloured
 * amount. The views are looked up once at construction and may be absent, so every use goes
 * through a safe call. The bind method runs on each reuse of the row, so it resets the logo to a
 * placeholder before loading the new icon. The status label's text and colour depend on whether
 * the transaction type is TRAVEL, and the amount colour depends on whether it is cashback.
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

import dosh.core.model.TransactionType
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils

internal class FailedTransactionViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.FailedTransaction, TransactionsListener>(itemView) {
    /**
     * These are nullable because the inflated layout might not contain each id; a missing view is
     * skipped during bind.
     */
    private val amount: TextView? = itemView.findViewById(R.id.amount)
    private val date: TextView? = itemView.findViewById(R.id.date)
    private val message: TextView? = itemView.findViewById(R.id.message)
    private val image: DoshLogoImageView? = itemView.findViewById(R.id.image)
    private val status: TextView? = itemView.findViewById(R.id.status)

    init {
        // Clipping to the outline lets the logo take the shape of the view's outline, and it is
        // set once because it does not change per item.
        image?.clipToOutline = true
    }

    override fun bind(wrapperItem: TransactionItemWrapper.FailedTransaction, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        val transactionItem = wrapperItem.transactionItem

        date?.text = StringUtils.formatDate(transactionItem.timestamp)
        message?.text = transactionItem.description

        // The run block returns the label string and sets the matching colour as a side effect; if
        // the status view is null, neither the text nor the colour is set.
        status?.text = status?.run {
            if (transactionItem.type == TransactionType.TRAVEL) {
                status?.setTextColor(ContextCompat.getColor(itemView.context, R.color.dosh_cancelled))
                itemView.context.getString(R.string.dosh_wallet_transaction_status_failed_type_travel)
            } else {
                status?.setTextColor(ContextCompat.getColor(itemView.context, R.color.dosh_failure))
                itemView.context.getString(R.string.dosh_wallet_transaction_status_failed)
            }
        }

        val icon = transactionItem.icon

        // The placeholder is set first so a reused row never keeps the previous item's logo while
        // the new one loads or when there is no icon.
        image?.logo?.setImageResource(R.drawable.wallet_transaction_item_image_place_holder)

        if (icon == null) {
            // With no icon, the placeholder stays and is centred unscaled instead of being
            // replaced by a loaded logo.
            image?.logo?.scaleType = ImageView.ScaleType.CENTER
        } else {
            image?.loadLogo(icon.url, icon.scalingMode)
        }

        amount?.apply {
            text = transactionItem.amount?.display

            // Cashback amounts use the FAILURE colour; any other failed amount uses the same
            // WITHDRAW colour as pending withdrawals.
            if (transactionItem.isCashback) {
                setTextColor(ContextCompat.getColor(context, CashBackAmountColors.FAILURE.color))
            } else {
                setTextColor(ContextCompat.getColor(context, CashBackAmountColors.WITHDRAW.color))
            }
        }
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FailedTransactionViewHolder {
            return FailedTransactionViewHolder(layoutInflater.inflate(R.layout.dosh_wallet_transaction_failed_item, parent, false))
        }
    }
}
