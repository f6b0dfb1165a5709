/*
 * Binds the account header row from a Header item: the user's name, an avatar loaded through
 * LogoImageLoader, and a description line. The name and avatar are shown only when their values
 * are non-empty. The description is hidden only in the one case described below and is shown
 * otherwise.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

internal class HeaderViewHolder(itemView: View) : GenericViewHolder<TransactionItemWrapper.Header, TransactionsListener>(itemView) {

    val name: TextView = itemView.findViewById(R.id.userName)
    val image: ImageView = itemView.findViewById(R.id.profileImage)
    val description: TextView = itemView.findViewById(R.id.description)

    override fun bind(wrapperItem: TransactionItemWrapper.Header, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // The name is only ever made visible here, never hidden, so a null or empty name leaves
        // whatever visibility the view already had.
        wrapperItem.userName?.let {
            if (it.isNotEmpty()) {
                name.visible()
                name.text = wrapperItem.userName
            }
        }
        wrapperItem.userProfileImage?.let {
            if (it.isNotEmpty()) {
                image.visible()
                // The avatar loads into the same ImageView, and clipping to its outline shapes the
                // displayed picture.
                LogoImageLoader.loadAvatar(image, it)
                image.clipToOutline = true
            }
        }
        // Hidden only when both user name and profile image are present but empty
        if (wrapperItem.userName?.isEmpty() == true && wrapperItem.userProfileImage?.isEmpty() == true) {
            description.gone()
        } else {
            // Any other combination shows the description, for example a null name with an empty
            // image, or a non-empty name with a null image.
            description.visible()
            description.text = wrapperItem.description
        }
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(layoutInflater.inflate(R.layout.dosh_poweredby_account_details_screen_header, parent, false))
        }
    }
}
