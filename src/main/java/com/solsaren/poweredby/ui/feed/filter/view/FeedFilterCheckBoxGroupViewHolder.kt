/*
 * Renders a filter section whose options toggle independently: each bind sets the title and
 * rebuilds one styled checkbox per option inside a RadioGroup container. Toggling a box writes the
 * new state into that option's model and reports the section id, option id and state to the
 * listener.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener

import dosh.core.ui.common.adapter.GenericViewHolder

class FeedFilterCheckBoxGroupViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.CheckBoxGroup, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FeedFilterCheckBoxGroupViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_feed_filter_group, parent, false)
            return FeedFilterCheckBoxGroupViewHolder(view)
        }
    }

    val title = itemView.findViewById<TextView>(R.id.titleText)
    val radioGroup = itemView.findViewById<RadioGroup>(R.id.itemContainer)

    override fun bind(wrapperItem: FeedFilterItemWrapper.CheckBoxGroup, listener: FeedFilterListener) {
        super.bind(wrapperItem, listener)
        val context = itemView.context

        title.text = wrapperItem.title

        // Recycled holders still contain the boxes of the previous item, so they are removed
        // before rebuilding to keep boxes from piling up.
        radioGroup.removeAllViews()
        wrapperItem.items.forEach { item ->
            val box = AppCompatCheckBox(context).apply {
                text = item.title
                // This is set before the change listener is attached, so restoring the saved state
                // reports nothing.
                isChecked = item.isChecked
                styleButtonForFeedFilter()
                setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener.onOptionSelected(wrapperItem.id, item.id, isChecked)
                }
            }

            radioGroup.addView(box)
        }
    }
}
