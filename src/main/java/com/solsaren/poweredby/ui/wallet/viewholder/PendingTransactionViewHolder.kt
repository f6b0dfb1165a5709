/*
 * Binds a pending wallet transaction row, either a deposit or a withdrawal. The public bind
 * unpacks the pending transaction by its subtype, and both branches forward the same fields to one
 * private bind. They differ only in the withdrawal flag, which chooses the amount colour. The
 * private bind resets the logo to a placeholder, loads the icon if there is one, and fills the
 * date, description, optional information line and amount.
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
import com.solsaren.poweredby.ui.common.extensions.setTextOrGone
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.model.Image
import dosh.core.model.MoneyDetails
import dosh.core.model.PendingTransaction
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils

import org.joda.time.LocalDateTime

internal class PendingTransactionViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.Pending, TransactionsListener>(itemView) {

    /**
     * These are nullable because the layout might not contain each id; every use during bind goes
     * through a safe call.
     */
    private val image: DoshLogoImageView? = itemView.findViewById(R.id.image)
    private val amount: TextView? = itemView.findViewById(R.id.amount)
    private val text: TextView? = itemView.findViewById(R.id.message)
    private val informationText: TextView? = itemView.findViewById(R.id.information)
    private val date: TextView? = itemView.findViewById(R.id.date)

    init {
        // The outline clip is set once at construction because it is the same for every item bound
        // to this row.
        image?.clipToOutline = true
    }

    override fun bind(wrapperItem: TransactionItemWrapper.Pending, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        // The when is a statement, so a pending transaction that is neither a Deposit nor a
        // Withdrawal leaves the row's views unchanged from the previous bind.
        when (val pendingTransaction = wrapperItem.pendingTransaction) {
            is PendingTransaction.Deposit -> {
                bind(pendingTransaction.icon,
                    pendingTransaction.amount,
                    pendingTransaction.description,
                    pendingTransaction.information,
                    pendingTransaction.localDateTime,
                    false)
            }
            is PendingTransaction.Withdrawal -> {
                bind(pendingTransaction.icon,
                    pendingTransaction.amount,
                    pendingTransaction.description,
                    pendingTransaction.information,
                    pendingTransaction.localDateTime,
                    true)
            }
        }
    }

    /**
     * This overload lets both subtypes share one rendering path, with the fields taken from
     * whichever subtype matched.
     */
    private fun bind(icon: Image?, amountDetails: MoneyDetails, description: String?, information: String?, localDateTime: LocalDateTime, isWithdrawal: Boolean) {
        // The placeholder is set first so a reused row does not keep the previous item's logo
        // while the new icon loads.
        image?.logo?.setImageResource(R.drawable.wallet_transaction_item_image_place_holder)

        if (icon == null) {
            // With no icon, the placeholder is shown centred without scaling.
            image?.logo?.scaleType = ImageView.ScaleType.CENTER
        } else {
            image?.loadLogo(icon.url, icon.scalingMode)
        }

        date?.text = StringUtils.formatDate(localDateTime)
        text?.text = description

        // The information value is nullable, and setTextOrGone is used in place of plain text
        // assignment.
        informationText?.setTextOrGone(information)

        amount?.apply {
            text = amountDetails.display
            // Withdrawals share the WITHDRAW colour with non-cashback failed rows, and deposits
            // use the PENDING colour.
            if (isWithdrawal) {
                setTextColor(ContextCompat.getColor(context, CashBackAmountColors.WITHDRAW.color))
            } else {
                setTextColor(ContextCompat.getColor(context, CashBackAmountColors.PENDING.color))
            }
        }
    }

    companion object {

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PendingTransactionViewHolder {
            return PendingTransactionViewHolder(layoutInflater.inflate(R.layout.dosh_wallet_transaction_pending_item, parent, false))
        }
    }
}
