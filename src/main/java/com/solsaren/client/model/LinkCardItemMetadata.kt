/*
 * A metadata variant that adds a required button title; unlike the button in the cash-back and
 * deeplink variants, it cannot be null.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class LinkCardItemMetadata(override val icon: Image?,
                                override val title: String?,
                                override val description: String,
                                override val timestamp: String,
                                val buttonTitle: String) : Metadata(icon, title, description, timestamp)
