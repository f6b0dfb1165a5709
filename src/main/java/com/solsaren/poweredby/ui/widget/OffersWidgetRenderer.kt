/*
 * Drives the offers widget's views from an OffersWidgetUiModel by switching which of the loading
 * view and the offers, empty and error layers is visible. The constructor attaches the adapter
 * once. adjustUiFor then installs a layout manager for the chosen Style, and a RecyclerView lays
 * out no items until it has one. Each render call runs a single branch for the model and points
 * the widget's buttons at OfferWidgetListener callbacks.
 */
package com.solsaren.poweredby.ui.widget

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.widget.Style.Grid
import com.solsaren.poweredby.ui.widget.Style.HorizontalList
import com.solsaren.poweredby.ui.widget.Style.VerticalList
import dosh.core.model.OffersWidgetItem

@Suppress("LongParameterList")
internal class OffersWidgetRenderer(
    private val offersAdapter: OffersWidgetAdapter,
    private val offersLoadingView: View,
    private val offersRecyclerView: RecyclerView,
    private val offersButton: Button,
    private val offersLayer: Layer,
    private val emptyTitleTextView: TextView,
    private val emptyBodyTextView: TextView,
    private val emptyButton: TextView,
    private val emptyLayer: Layer,
    private val errorLogoImageView: ImageView,
    private val errorTitleTextView: TextView,
    private val errorBodyTextView: TextView,
    private val errorButton: TextView,
    private val errorLayer: Layer,
    private val offerWidgetListener: OfferWidgetListener,
) {

    /**
     * Taken from the loading view and used only to build the layout managers.
     */
    private val context = offersLoadingView.context

    init {
        // Lets the pool keep up to 20 spare holders for the view type equal to the
        // OffersWidgetItem class hash, which helps only if the adapter reports that same view
        // type.
        offersRecyclerView.recycledViewPool.setMaxRecycledViews(
            OffersWidgetItem::class.java.hashCode(),
            20,
        )
        offersRecyclerView.adapter = offersAdapter
    }

    fun adjustUiFor(style: Style, widgetViewBounds: WidgetViewBounds) {
        this.offersRecyclerView.run {
            layoutManager = when (style) {
                // HorizontalList leaves the padding untouched, so padding cleared by an earlier
                // VerticalList or Grid call stays cleared.
                HorizontalList -> LinearLayoutManager(this@OffersWidgetRenderer.context, RecyclerView.HORIZONTAL, false)
                VerticalList -> {
                    setPadding(0, 0, 0, 0)
                    LinearLayoutManager(this@OffersWidgetRenderer.context)
                }
                Grid -> {
                    // Grid clears only the top padding, and its span count is the card bounds'
                    // maxColumns, so a value of 2 gives two cards per row.
                    setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                    GridLayoutManager(
                        this@OffersWidgetRenderer.context,
                        widgetViewBounds.activationCardViewBounds.maxColumns,
                    )
                }
            }
        }
    }

    fun render(uiModel: OffersWidgetUiModel) {
        // Only the first matching branch runs, in this order: loading, then error, then offers,
        // then empty. isLoading wins even when a state is set, and a model with none of these
        // leaves the views unchanged.
        when {
            uiModel.isLoading -> showLoading()
            uiModel.showErrorState() -> {
                errorLayer.visibility = View.VISIBLE
                emptyLayer.visibility = View.GONE
                offersLayer.visibility = View.GONE

                // Each optional error text shows its view when present and hides it when null.
                uiModel.errorState?.errorTitleText.also { title ->
                    if (title != null) {
                        errorTitleTextView.visibility = View.VISIBLE
                        errorTitleTextView.text = title
                    } else errorTitleTextView.visibility = View.GONE
                }

                uiModel.errorState?.errorBodyText.also { body ->
                    if (body != null) {
                        errorBodyTextView.visibility = View.VISIBLE
                        errorBodyTextView.text = body
                    } else errorBodyTextView.visibility = View.GONE
                }

                // With no button text, a fixed default label is used instead.
                uiModel.errorState?.errorButtonText.also { button ->
                    if (button != null) {
                        errorButton.text = button
                    } else errorButton.text = "Try again"
                }
                offersLoadingView.visibility = View.GONE
                errorLogoImageView.visibility = View.VISIBLE
                // The listener is replaced on every error render so that it reports this model's
                // throwable. After notifying, it switches to loading at once without waiting for a
                // new model.
                errorButton.setOnClickListener {
                    offerWidgetListener.onTryAgainClicked(
                        uiModel.errorState?.throwable,
                    )
                    showLoading()
                }
            }
            uiModel.showOffers() -> {
                emptyLayer.visibility = View.GONE
                offersLayer.visibility = View.VISIBLE
                errorLayer.visibility = View.GONE
                // The item list is handed to the adapter as it is, even when it is null.
                offersAdapter.update(uiModel.offerState?.offerItems)
                offersButton.text = uiModel.offerState?.offersButtonText
                offersLoadingView.visibility = View.GONE
                // A listener is attached only when an action exists, so with no action a listener
                // from an earlier render stays on the button.
                uiModel.offerState?.offersButtonAction?.also { action ->
                    offersButton.setOnClickListener {
                        offerWidgetListener.onDeepLinkTriggered(action)
                    }
                }
            }
            uiModel.showEmptyState() -> {
                offersLayer.visibility = View.GONE
                emptyLayer.visibility = View.VISIBLE
                errorLayer.visibility = View.GONE
                errorLogoImageView.visibility = View.INVISIBLE
                emptyTitleTextView.text = uiModel.emptyState?.emptyTitleText
                emptyBodyTextView.text = uiModel.emptyState?.emptyBodyText
                emptyButton.text = uiModel.emptyState?.emptyButtonText
                offersLoadingView.visibility = View.GONE
                emptyButton.setOnClickListener {
                    offerWidgetListener.onEmptyStateButtonClick()
                }
            }
        }
    }

    /**
     * Hides all three layers and shows the loading view; the error button's click handler also
     * calls this.
     */
    private fun showLoading() {
        errorLayer.visibility = View.GONE
        emptyLayer.visibility = View.GONE
        offersLayer.visibility = View.GONE
        offersLoadingView.visibility = View.VISIBLE
    }
}
