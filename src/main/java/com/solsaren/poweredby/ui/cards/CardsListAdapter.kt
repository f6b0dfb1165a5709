/*
 * Shows a list of cards as rows, each with the card image, a title built from the network and
 * last4, and an editable nickname. The screen hands over a new list through setItems, which
 * redraws every row. Each bound row forwards row taps, nickname taps and the keyboard's done
 * action to the EditOrRemoveCardCallback the adapter was built with.
 */
package com.solsaren.poweredby.ui.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setImageBase64

import dosh.core.model.Card

/**
 * Rows of linked cards. Each row is tagged with its card id so the screen can find its nickname
 * field.
 */
class CardsListAdapter(
    private val context: Context,
    private val callback: EditOrRemoveCardCallback
) : RecyclerView.Adapter<CardsListAdapter.CardViewHolder>() {

    /**
     * Replaced wholesale by setItems; it starts empty, so no rows show until the first list
     * arrives.
     */
    private var items: List<Card> = emptyList()

    interface EditOrRemoveCardCallback {
        fun onSelectedForEditingOrUnlinking(card: Card)
        fun onFinishEditingNickname(card: Card, newNickname: String)
        fun onAddOrEditNicknameActionFromClick(card: Card)
    }

    /**
     * Keeps the given list reference as is and redraws every row, since no diff between old and
     * new items is computed.
     */
    fun setItems(items: List<Card>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardViewHolder(LayoutInflater.from(context).inflate(R.layout.dosh_card_list_item, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(items[position])

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardImage: ImageView = itemView.findViewById(R.id.cardImage)
        private val cardTitle: TextView = itemView.findViewById(R.id.cardTitle)
        private val nickname: EditText = itemView.findViewById(R.id.nickname)

        fun bind(card: Card) {
            // Row views are recycled, so the tag and all three listeners are set anew on each bind
            // to refer to the current card rather than one bound earlier.
            itemView.tag = card.cardId
            cardImage.setImageBase64(card.cardImageBase64)
            // The three parts are joined with no separators added here, so any spacing around
            // last4 has to come from the string resource.
            cardTitle.text = card.cardNetwork.toString() + context.getString(R.string.dosh_ending_in) + card.last4
            nickname.setText(card.cardName)
            itemView.setOnClickListener { callback.onSelectedForEditingOrUnlinking(card) }
            nickname.setOnClickListener { callback.onAddOrEditNicknameActionFromClick(card) }
            // Clearing focus before the callback ends editing; returning false lets the keyboard
            // still handle the action itself, and actions other than done are ignored here.
            nickname.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                    callback.onFinishEditingNickname(card, view.text.toString())
                }
                false
            }
        }
    }
}
