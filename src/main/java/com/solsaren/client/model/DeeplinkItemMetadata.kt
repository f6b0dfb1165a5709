/*
 * A metadata variant that pairs an optional button label with a required action string; data-class
 * equality covers all six properties.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class DeeplinkItemMetadata(override val icon: Image?,
                                override val title: String?,
                                override val description: String,
                                override val timestamp: String,
                                val button: String?,
                                val action: String) : Metadata(icon, title, description, timestamp)
