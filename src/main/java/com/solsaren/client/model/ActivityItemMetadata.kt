/*
 * A plain metadata variant with only the four shared fields: optional icon and title, and required
 * description and timestamp.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class ActivityItemMetadata(override val icon: Image?,
                                override val title: String?,
                                override val description: String,
                                override val timestamp: String) : Metadata(icon, title, description, timestamp)
