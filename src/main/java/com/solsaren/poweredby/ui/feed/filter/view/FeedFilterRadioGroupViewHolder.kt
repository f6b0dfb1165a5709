/*
 * Renders a single-choice filter section. Each bind sets the title and refills the container with
 * one styled radio button per option, which the RadioGroup keeps mutually exclusive. Every checked
 * change, both the deselection and the selection, is written back to the option's model and
 * forwarded to the listener with the section and option ids.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener

import dosh.core.ui.common.adapter.GenericViewHolder

class FeedFilterRadioGroupViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.RadioGroup, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FeedFilterRadioGroupViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_feed_filter_group, parent, false)
            return FeedFilterRadioGroupViewHolder(view)
        }
    }

    val title = itemView.findViewById<TextView>(R.id.titleText)
    val radioGroup = itemView.findViewById<RadioGroup>(R.id.itemContainer)

    override fun bind(wrapperItem: FeedFilterItemWrapper.RadioGroup, listener: FeedFilterListener) {
        super.bind(wrapperItem, listener)
        val context = itemView.context

        title.text = wrapperItem.title

        radioGroup.removeAllViews()
        // This resets the group's remembered checked id, which survives removeAllViews, so a stale
        // id cannot clash with the new buttons that reuse ids 0, 1, 2.
        radioGroup.clearCheck()
        wrapperItem.items.forEachIndexed { index, item ->
            val button = AppCompatRadioButton(context).apply {
                // RadioGroup tracks its checked child by id, and the index is unique within this
                // group.
                id = index
                text = item.title
                isChecked = item.isChecked

                styleButtonForFeedFilter()

                setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener.onOptionSelected(wrapperItem.id, item.id, isChecked)
                }
            }

            radioGroup.addView(button)
        }
    }
}
