/*
 * Holds the widget's display state: optional offer, empty and error content plus a loading flag.
 * The factory fills exactly one of the offer or empty states. The show checks only test for
 * non-null, and OffersWidgetRenderer consults them in a fixed order, so when several states are
 * set the earlier one in that order wins.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.OffersWidgetDetails

internal data class OffersWidgetUiModel(
    val offerState: OfferState? = null,
    val emptyState: EmptyState? = null,
    val errorState: ErrorState? = null,
    val isLoading: Boolean = false,
) {

    fun showOffers() = offerState != null
    fun showEmptyState() = emptyState != null
    fun showErrorState() = errorState != null

    companion object {

        /**
         * A full widget becomes offer state with the button's action and title, and an empty
         * widget becomes empty state. Null or any other details return null instead of a model.
         */
        fun fromSuccessOffersWidgetResponse(
            widgetDetails: OffersWidgetDetails?,
        ) = when (widgetDetails) {
            is OffersWidgetDetails.OffersWidget -> {
                OffersWidgetUiModel(
                    offerState = OfferState(
                        offerItems = widgetDetails.offerItems,
                        offersButtonAction = widgetDetails.button?.action,
                        offersButtonText = widgetDetails.button?.title,
                    ),
                )
            }
            is OffersWidgetDetails.OffersWidgetEmpty -> {
                OffersWidgetUiModel(
                    emptyState = EmptyState(
                        emptyTitleText = widgetDetails.title,
                        emptyBodyText = widgetDetails.description,
                        emptyButtonText = widgetDetails.button?.title,
                        emptyButtonAction = widgetDetails.button?.action,
                    ),
                )
            }
            else -> null
        }
    }
}
