/*
 * Full-screen menu dialog that offers to edit a card's nickname, remove the card or cancel.
 * getInstance stores the four labels in the arguments bundle. The caller must then call setCard,
 * and usually setCallback, before the user taps an option. Each button passes the card to the
 * callback and dismisses the dialog, and the remove and cancel paths also report a
 * manage-card-settings event.
 */
package com.solsaren.poweredby.ui.cards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.cardview.widget.CardView

import com.solsaren.poweredby.R

import dosh.cae.analytics.AccountsAnalyticsService
import dosh.core.model.Card

class EditingOrUnlinkingCardSheetMenuDialog(
    private val accountsAnalyticsService: AccountsAnalyticsService
) : AppCompatDialogFragment() {
    /**
     * This is lateinit, so a tap on edit or remove before setCard has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var card: Card
    /**
     * While this is null, the edit and remove buttons only dismiss the dialog without notifying
     * anyone.
     */
    private var callback: SheetMenuDialogActions? = null

    interface SheetMenuDialogActions {
        fun onAddOrEditNicknameAction(card: Card)
        fun onRemoveCardAction(card: Card)
    }

    fun setCallback(callback: SheetMenuDialogActions) {
        this.callback = callback
    }

    fun setCard(card: Card) {
        this.card = card
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dosh_edit_or_delete_card_menu_layout, container, false).also {
            dialog?.apply {
                // A transparent window background means only the inflated layout is drawn, with no
                // default dialog background behind it.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels come only from the arguments; without a bundle, the views keep the text set in
        // the layout.
        arguments?.let {
            view.findViewById<TextView>(R.id.title).text = it.getString(ARG_TITLE)
            view.findViewById<TextView>(R.id.editCardNicknameButton).text = it.getString(ARG_ADD_OR_REMOVE_MESSAGE)
            view.findViewById<TextView>(R.id.removeCardButton).text = it.getString(ARG_REMOVE_TEXT)
            view.findViewById<TextView>(R.id.cancelButtonText).text = it.getString(ARG_CANCEL_TEXT)
        }

        // The nickname path sends no analytics event, unlike remove and cancel.
        view.findViewById<TextView>(R.id.editCardNicknameButton).setOnClickListener {
            callback?.onAddOrEditNicknameAction(card)
            dismiss()
        }

        view.findViewById<TextView>(R.id.removeCardButton).setOnClickListener {
            callback?.onRemoveCardAction(card)
            dismiss()
            accountsAnalyticsService.trackManageCardSettings("delink")
        }

        view.findViewById<CardView>(R.id.cancelButton).setOnClickListener {
            dismiss()
            accountsAnalyticsService.trackManageCardSettings("cancel")
        }

        // A tap on the root container counts as cancel and is tracked the same way as the cancel
        // button.
        view.findViewById<LinearLayout>(R.id.rootContentView).setOnClickListener {
            dismiss()
            accountsAnalyticsService.trackManageCardSettings("cancel")
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretching the window to MATCH_PARENT after super.onStart has shown the dialog lets the
        // root layout fill the screen. That is what turns a tap outside the menu into a cancel.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        val TAG = "EditingOrUnlinkingCardSheetMenuDialog"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ADD_OR_REMOVE_MESSAGE = "arg_add_or_remove_text"
        private const val ARG_REMOVE_TEXT = "arg_remove_text"
        private const val ARG_CANCEL_TEXT = "arg_cancel_text"

        @JvmStatic
        fun getInstance(accountsAnalyticsService: AccountsAnalyticsService, title: String, addOrEditText: String, removeText: String, cancelText: String) =
            EditingOrUnlinkingCardSheetMenuDialog(accountsAnalyticsService).apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_ADD_OR_REMOVE_MESSAGE, addOrEditText)
                    putString(ARG_REMOVE_TEXT, removeText)
                    putString(ARG_CANCEL_TEXT, cancelText)
                }
            }
    }
}
