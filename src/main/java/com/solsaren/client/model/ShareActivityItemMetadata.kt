/*
 * Carries a share activity item's display fields, which it passes up to Metadata, along with the
 * message and URL to share.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class ShareActivityItemMetadata(
    override val icon: Image?,
    override val title: String?,
    override val description: String,
    override val timestamp: String,

    val shareableMessage: String,
    val shareableURL: String

) : Metadata(icon, title, description, timestamp)
