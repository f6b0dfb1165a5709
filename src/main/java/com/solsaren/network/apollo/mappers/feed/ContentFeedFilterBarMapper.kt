/*
 * Converts a filter bar header fragment into the core ContentFeedFilterBar. It maps each selector
 * with its options, plus the separately sent list of selected options. Both lists share option
 * conversion through the private mapOption extension.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.ContentFeedFilterBar
import dosh.schema.model.authed.fragment.ContentFeedInlineHeaderDetails
import dosh.schema.model.authed.fragment.ContentFeedItemFilterBarSelectorOptionDetails
import dosh.schema.model.authed.type.OptionsSelectionsMode

object ContentFeedFilterBarMapper {

    fun fromContentFeedInlineHeaderDetails(filterBar: ContentFeedInlineHeaderDetails.AsContentFeedInlineHeaderFilterBar): ContentFeedFilterBar {
        // Selectors with an unknown selection mode are skipped
        val selectors = filterBar.showByOptions().mapNotNull { selector ->
            val selectionMode = mapSelectorMode(selector.type()) ?: return@mapNotNull null

            ContentFeedFilterBar.Selector(
                id = selector.id(),
                title = selector.title(),
                mode = selectionMode,
                options = selector.options().map { it.fragments().contentFeedItemFilterBarSelectorOptionDetails().mapOption() }
            )
        }

        // Stays null when the fragment has no selected options, so callers can tell an absent list
        // from an empty one.
        val selectedOptions = filterBar.selectedOptions()?.map { it.fragments().contentFeedItemFilterBarSelectorOptionDetails().mapOption() }

        return ContentFeedFilterBar(
            title = filterBar.title(),
            showByOptions = selectors,
            selectedOptions = selectedOptions
        )
    }

    /**
     * Returns null for values the client schema does not know, which makes the caller drop that
     * selector along with all its options.
     */
    private fun mapSelectorMode(mode: OptionsSelectionsMode): ContentFeedFilterBar.Selector.Mode? =
        when (mode) {
            OptionsSelectionsMode.SINGLE -> ContentFeedFilterBar.Selector.Mode.SINGLE
            OptionsSelectionsMode.MULTIPLE -> ContentFeedFilterBar.Selector.Mode.MULTIPLE
            OptionsSelectionsMode.`$UNKNOWN` -> null
        }

    /**
     * Used for selector options and selected options alike, so both carry the same id, selectorId,
     * title and selection flag.
     */
    private fun ContentFeedItemFilterBarSelectorOptionDetails.mapOption(): ContentFeedFilterBar.Option =
        ContentFeedFilterBar.Option(
            id = id(),
            selectorId = selectorId(),
            title = title(),
            isSelected = isSelected
        )
}
