/*
 * Holds the feed filter modal's state. Assigning filterBarSelectors rebuilds both the adapter
 * items published in adapterItems and showByOptionsMap, which holds the selected option ids for
 * each selector. UI toggles then edit that map through onOptionSelected. applyFilters turns the
 * map into a FeedAction.ApplyFilters dispatched to the store, and resetFilters dispatches one with
 * no options; each also sends an analytics event. Both do nothing unless feedActionDeepLink was
 * set beforehand.
 */
package com.solsaren.poweredby.ui.feed.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.cae.analytics.FeedAnalyticsService
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.model.feed.FeedContext
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType

class FeedFilterViewModel(
    private val store: StoreType<out BaseAppState>,
    private val feedAnalyticsService: FeedAnalyticsService
) : ViewModel() {
    /**
     * Supplies the feedId for analytics and the navigation action that is dispatched; while it is
     * null, applying or resetting is a no-op.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null
    /**
     * Assigning null clears the map and publishes an empty item list.
     */
    var filterBarSelectors: List<ContentFeedFilterBar.Selector>? = null
        set(value) {
            field = value
            updateItemsAndShowByOptionsMap()
        }

    val adapterItems: MutableLiveData<List<FeedFilterItemWrapper>> = MutableLiveData()
    /**
     * Keys are selector ids and values are selected option ids; a key is removed once its set
     * becomes empty.
     */
    val showByOptionsMap = mutableMapOf<String, MutableSet<String>>()

    private fun updateItemsAndShowByOptionsMap() {
        // Cleared first so that selections from an earlier selector list do not carry over.
        showByOptionsMap.clear()

        val adapterItems = mutableListOf<FeedFilterItemWrapper>()

        val size = filterBarSelectors?.size ?: 0
        filterBarSelectors?.forEachIndexed { index, it ->
            when (it.mode) {
                ContentFeedFilterBar.Selector.Mode.SINGLE -> {
                    adapterItems.add(
                        FeedFilterItemWrapper.RadioGroup(
                            id = it.id,
                            title = it.title,
                            items = it.options.mapTo(mutableListOf()) { option ->
                                if (option.isSelected) {
                                    // Options that arrive already selected are recorded in the map
                                    // while the list is built, so applying without changes keeps
                                    // them.
                                    onOptionSelected(
                                        selectorId = it.id,
                                        optionId = option.id,
                                        isSelected = true
                                    )
                                }
                                FeedFilterItemWrapper.RadioGroup.Item(
                                    id = option.id,
                                    title = option.title,
                                    isChecked = option.isSelected
                                )
                            }
                        )
                    )
                }
                // Works the same as SINGLE, but renders the options as checkboxes.
                ContentFeedFilterBar.Selector.Mode.MULTIPLE -> {
                    adapterItems.add(
                        FeedFilterItemWrapper.CheckBoxGroup(
                            id = it.id,
                            title = it.title,
                            items = it.options.mapTo(mutableListOf()) { option ->
                                if (option.isSelected) {
                                    onOptionSelected(
                                        selectorId = it.id,
                                        optionId = option.id,
                                        isSelected = true
                                    )
                                }
                                FeedFilterItemWrapper.CheckBoxGroup.Item(
                                    id = option.id,
                                    title = option.title,
                                    isChecked = option.isSelected
                                )
                            }
                        )
                    )
                }
            }

            // Dividers go between groups, not after the last one
            if (index < size - 1) {
                // With three selectors the list becomes group, divider, group, divider, group.
                adapterItems.add(FeedFilterItemWrapper.Divider)
            }
        }
        // The local list shadows the property, which is why this reads this.adapterItems.
        this.adapterItems.update(adapterItems)
    }

    fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean) {
        if (isSelected) {
            // A missing selector gets a new set already holding optionId, so the add below is
            // harmless; the set ignores duplicates either way.
            val ids = showByOptionsMap[selectorId] ?: run {
                val newList = mutableSetOf(optionId)
                showByOptionsMap[selectorId] = newList
                newList
            }
            ids.add(optionId)
        } else {
            // Deselecting an option that was never stored leaves the map unchanged.
            showByOptionsMap[selectorId]?.remove(optionId)
            if (showByOptionsMap[selectorId]?.isEmpty() == true) {
                showByOptionsMap.remove(selectorId)
            }
        }
    }

    fun resetFilters() {
        feedActionDeepLink?.let { feedNavigation ->
            feedAnalyticsService.trackContentFeedFilterClearAll(
                feedId = feedNavigation.feedId
            )

            store.dispatch(
                FeedAction.ApplyFilters(
                    showByOptions = null,
                    feedNavigationAction = feedNavigation
                )
            )
        }
    }

    fun applyFilters() {
        feedActionDeepLink?.let { feedNavigation ->
            val channels = showByOptionsMap.toShowByOptionsList()
            feedAnalyticsService.trackContentFeedFilterApplied(
                feedId = feedNavigation.feedId,
                showByOptions = channels
            )

            store.dispatch(
                FeedAction.ApplyFilters(
                    showByOptions = channels,
                    feedNavigationAction = feedNavigation
                )
            )
        }
    }

    /**
     * One ShowByOption is built per key, in the map's key order (mutableMapOf keeps insertion
     * order); an empty map gives an empty list.
     */
    private fun Map<String, Set<String>>.toShowByOptionsList(): List<FeedContext.ShowByOption> {
        return mutableListOf<FeedContext.ShowByOption>().apply {
            keys.forEach { selectorId ->
                val option = get(selectorId)?.let {
                    FeedContext.ShowByOption(selectorId, it.toList())
                }
                if (option != null) {
                    add(option)
                }
            }
        }
    }
}
