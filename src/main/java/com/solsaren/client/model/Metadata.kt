/*
 * A sealed base for the metadata variants; of its four fields, only icon and title may be null.
 */
package com.solsaren.client.model

import dosh.core.model.Image

sealed class Metadata(open val icon: Image?,
                      open val title: String?,
                      open val description: String,
                      open val timestamp: String)
