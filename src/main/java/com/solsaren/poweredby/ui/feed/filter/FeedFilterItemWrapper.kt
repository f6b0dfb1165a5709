/*
 * Models the feed filter rows as a sealed hierarchy so every row kind is known. Each row answers
 * the Differentiator identity and content checks used to compare rows. Groups hold mutable item
 * lists whose isChecked flags are vars, so a selection can change in place.
 */
package com.solsaren.poweredby.ui.feed.filter

import dosh.core.ui.common.Differentiator

sealed class FeedFilterItemWrapper : Differentiator {

    data class RadioGroup(
        val id: String,
        val title: String,
        val items: MutableList<Item>
    ) : FeedFilterItemWrapper() {
        data class Item(val id: String, val title: String, var isChecked: Boolean)

        /**
         * Matches any other RadioGroup whatever its id, so two radio groups in one list count as
         * the same item.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is RadioGroup

        /**
         * List equality compares each Item field by field, including isChecked, so toggling one
         * option makes the contents differ. The group id is not compared.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is RadioGroup && instance.title == title && instance.items == items
    }

    data class CheckBoxGroup(
        val id: String,
        val title: String,
        val items: MutableList<Item>
    ) : FeedFilterItemWrapper() {
        data class Item(val id: String, val title: String, var isChecked: Boolean)

        /**
         * As with RadioGroup, any CheckBoxGroup matches regardless of id.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is CheckBoxGroup

        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is CheckBoxGroup && instance.title == title && instance.items == items
    }

    /**
     * Divider returns true for both checks against any instance passed in, including non-divider
     * rows.
     */
    object Divider : FeedFilterItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean = true

        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }
}
