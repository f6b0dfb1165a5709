/*
 * Implementers receive the group's selectorId, the optionId and whether it is now checked; the
 * default onItemClicked spares them the generic click.
 */
package com.solsaren.poweredby.ui.feed.filter

import dosh.core.ui.common.adapter.GenericListener

/**
 * Callbacks from the filter groups to the filter modal: each option a group checks or unchecks.
 */
interface FeedFilterListener : GenericListener<FeedFilterItemWrapper> {

    fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean)

    /**
     * Whole-group clicks are ignored; groups report their options through onOptionSelected.
     */
    override fun onItemClicked(wrapperItem: FeedFilterItemWrapper) {
        // do nothing
    }
}
