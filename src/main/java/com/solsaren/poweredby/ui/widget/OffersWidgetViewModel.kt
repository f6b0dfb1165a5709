/*
 * Connects the store to the widget UI. The view model subscribes when created, rebuilds a UI model
 * for one widget id on every state change and publishes it through LiveData, and unsubscribes when
 * cleared. loadOffers must run first to set that id; until then newState publishes nothing. User
 * actions become store dispatches, and the load and retry paths also send analytics calls.
 */
package com.solsaren.poweredby.ui.widget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.R
import com.solsaren.ui.utils.ErrorHelper
import dosh.cae.CAEAnalyticsService
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.extensions.update
import dosh.core.model.OfferItemActivationDetails
import dosh.core.redux.action.BoostAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class OffersWidgetViewModel(application: Application,
                            private val store: StoreType<out PoweredByAppState>,
                            private val analytics: CAEAnalyticsService) : AndroidViewModel(application), StoreSubscriber<PoweredByAppState> {

    private var widgetId: String? = null
    private var initialized: Boolean = false

    private val _uiModel = MutableLiveData<OffersWidgetUiModel>()
    internal val uiModel: LiveData<OffersWidgetUiModel> get() = _uiModel

    init {
        // Subscribing in init means newState can fire before loadOffers, while widgetId is still
        // null, and buildUiModel then returns null.
        store.subscribe(this)
    }

    override fun newState(state: PoweredByAppState) {
        buildUiModel(widgetId, state)?.let(_uiModel::update)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    // Tracks that the widget was vended, together with its style
    fun trackWidgetInitialized(widgetId: String, widgetStyle: Style) {
        analytics.trackSDKVendOffersWidget(widgetId, widgetStyle.toSpecWidgetStyle())
    }

    fun loadOffers(widgetId: String) {
        // Only the first call binds the id; later calls, even with another id, are ignored, so the
        // model stays tied to one widget.
        if (initialized) return
        initialized = true
        this.widgetId = widgetId
        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget(widgetId))
        analytics.trackSDKLoadOffersWidget(widgetId)
    }

    fun onTryAgain(widgetId: String) {
        // This skips the initialized guard and uses the given id, which may differ from the bound
        // widgetId.
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidget(widgetId, true))
        analytics.trackSDKLoadOffersWidget(widgetId)
    }

    fun onOfferActivation(offerItemActivationDetails: OfferItemActivationDetails) {
        store.dispatch(BoostAction.Activation(offerItemActivationDetails))
    }

    private fun buildUiModel(widgetId: String?, state: PoweredByAppState): OffersWidgetUiModel? {
        return if (!widgetId.isNullOrEmpty()) {
            val widget = state.poweredByOffersWidgetAppState.widgets[widgetId]
            // Fetching takes precedence over error, and error over success; a missing widget entry
            // falls through to the success branch with null details.
            if (widget?.fetching == true) {
                OffersWidgetUiModel(isLoading = true)
            } else if (widget?.error != null) {
                val error = widget.error!!
                OffersWidgetUiModel(errorState = ErrorState(
                    errorTitleText = ErrorHelper.getErrorTitle(error),
                    errorBodyText = ErrorHelper.getErrorMessage(getApplication(), error),
                    errorButtonText = getApplication<Application>().getString(R.string.dosh_try_again),
                    throwable = error
                ))
            } else {
                OffersWidgetUiModel.fromSuccessOffersWidgetResponse(widget?.widgetDetails?.deepCopy())
            }
        } else null
    }

}
