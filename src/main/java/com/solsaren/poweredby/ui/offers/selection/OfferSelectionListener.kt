/*
 * Internal callback interface: row taps arrive through the inherited GenericListener call, unlock
 * requests carry the offer, and the close footer reports with no argument.
 */
package com.solsaren.poweredby.ui.offers.selection

import dosh.core.model.offers.BaseOfferUiModel
import dosh.core.ui.common.adapter.GenericListener

/**
 * What the offer selection rows report: a row tap, an unlock request, and the close footer.
 */
internal interface OfferSelectionListener : GenericListener<OfferSelectionWrapper> {
    fun unlock(offer: BaseOfferUiModel)
    fun onCloseClicked()
}
