/*
 * A metadata variant that adds an optional button label and a required nested Details record.
 */
package com.solsaren.client.model

import dosh.core.model.Image

data class CashBackActivityItemMetadata(override val icon: Image?,
                                        override val title: String?,
                                        override val description: String,
                                        override val timestamp: String,
                                        val button: String?,
                                        val details: Details) : Metadata(icon, title, description, timestamp) {
    /**
     * In Details, title, subtitle, body and button must be non-null text, while offerId, action
     * and logo may be null.
     */
    data class Details(
            val offerId: String?,
            val title: String,
            val subtitle: String,
            val body: String,
            val button: String,
            val action: String?,
            val logo: Image?
    )
}
