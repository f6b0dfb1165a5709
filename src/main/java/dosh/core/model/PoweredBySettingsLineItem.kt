/*
 * Pairs a title and an optional subtitle with the URL action it triggers.
 */
package dosh.core.model

data class PoweredBySettingsLineItem(
    val title: String,
    val subtitle: String?,
    val action: UrlAction
)
