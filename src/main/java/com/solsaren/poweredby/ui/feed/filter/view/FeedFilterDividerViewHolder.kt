/*
 * Holds a purely visual separator between filter sections. The companion factory inflates the
 * divider layout without attaching it to the parent, and there is no bind override, so binding is
 * left to GenericViewHolder.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener

import dosh.core.ui.common.adapter.GenericViewHolder

internal class FeedFilterDividerViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.Divider, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FeedFilterDividerViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_feed_filter_divider, parent, false)
            return FeedFilterDividerViewHolder(view)
        }
    }
}
