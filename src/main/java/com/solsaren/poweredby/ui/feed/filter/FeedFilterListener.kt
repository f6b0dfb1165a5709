package com.solsaren.poweredby.ui.feed.filter

import dosh.core.ui.common.adapter.GenericListener

internal interface FeedFilterListener : GenericListener<FeedFilterItemWrapper> {

    /**
     * Rows report their option changes through [onOptionSelected]; a tap on the row itself does
     * nothing.
     */
    override fun onItemClicked(wrapperItem: FeedFilterItemWrapper) = Unit

    fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean)
}
