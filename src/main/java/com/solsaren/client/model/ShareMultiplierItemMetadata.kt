/*
 * Holds a share-multiplier item's display fields, which it forwards to Metadata, along with the
 * multiplier id, the share text and URL, and the button title.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class ShareMultiplierItemMetadata(
    override val icon: Image?,
    override val title: String?,
    override val description: String,
    override val timestamp: String,
    val multiplierId: String,
    val shareableMessage: String,
    val shareableURL: String,
    val buttonTitle: String


) : Metadata(icon, title, description, timestamp)
