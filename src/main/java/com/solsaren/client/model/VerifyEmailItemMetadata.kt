/*
 * Holds display data for one item: icon, title, description and timestamp pass unchanged to the
 * Metadata constructor, and an email id and button title are added.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class VerifyEmailItemMetadata(
        override val icon: Image?,
        override val title: String?,
        override val description: String,
        override val timestamp: String,

        /**
         * Email Id.
         */
        val emailId: String,

        /**
         * CTA Button title.
         */
        val buttonTitle: String
) : Metadata(icon, title, description, timestamp)
