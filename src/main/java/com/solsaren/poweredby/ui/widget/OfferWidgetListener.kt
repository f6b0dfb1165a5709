/*
 * Internal callback interface from the widget's rows and states: activation with its details, deep
 * links, retry with a failure that may be null, and the empty state's button.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction

/**
 * What the offers widget's rows and states report back to the widget.
 */
internal interface OfferWidgetListener {
    fun onOfferActivationStarted(offerItemActivationDetails: OfferItemActivationDetails)
    fun onDeepLinkTriggered(urlAction: UrlAction)
    fun onTryAgainClicked(throwable: Throwable?)
    fun onEmptyStateButtonClick()
}
