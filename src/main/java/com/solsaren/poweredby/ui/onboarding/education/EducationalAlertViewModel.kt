/*
 * Loads an educational alert through the redux store and turns the store's education state into UI
 * events for a dialog. fetchAlertFor dispatches the load, and every later store change reaches
 * newState. newState publishes either a UI model or error data, and for paginated alerts it also
 * sets whether the content pager is shown. Page selection and the three button handlers read the
 * current alert back from the store, so button actions come from the store rather than from the
 * published UI model. The store subscription opens in init and closes in onCleared.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import com.solsaren.ui.utils.ErrorHelper
import dosh.cae.CAEAnalyticsService
import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.ActionButton
import dosh.core.model.EducationAlertType
import dosh.core.model.EducationalAlert
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import javax.inject.Inject

class EducationalAlertViewModel @Inject constructor(
    application: Application,
    private val store: StoreType<out BaseAppState>,
    private val educationTranslator: EducationTranslator,
    private val caeAnalyticsService: CAEAnalyticsService
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {
    val showContentPager = SingleLiveEvent<Boolean>()
    val uiModel = SingleLiveEvent<EducationalAlertUiModel>()
    val errorData = SingleLiveEvent<ErrorAlertData>()
    /**
     * Index of the page last reported by onPageSelected. It starts at 0, so the first page decides
     * pager visibility when a paginated alert first arrives.
     */
    private var currentPageSelected = 0

    init {
        store.subscribe(this)
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * The passed state is not used; the education slice is read from store.state instead. An alert
     * takes priority over an error, and when both are null nothing is published.
     */
    override fun newState(state: BaseAppState) {
        educationTranslator.getEducationAppState(store.state).let { appState ->
            if (appState != null) {
                val alert = appState.alert
                val alertError = appState.error
                if (alert != null) {
                    // An alert whose buttons lead to unhandled deep links is shown as an error
                    if (alert.leftNavActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled || alert.primaryActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled || alert.rightNavActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled) {
                        errorData.update(buildErrorDataFrom(Throwable()))
                    } else {
                        val newUiModel = buildUiModelFrom(alert)
                        // Only paginated alerts update pager visibility here; for other alert
                        // types showContentPager keeps whatever value it last had.
                        if (alert.type == EducationAlertType.PAGINATION) {
                            updateContentVisibility(newUiModel)
                        }
                        uiModel.update(newUiModel)
                    }
                } else if (alertError != null) {
                    errorData.update(buildErrorDataFrom(alertError))
                }
            }
        }
    }

    fun fetchAlertFor(alertId: String) {
        store.dispatch(EducationAction.LoadEducationalAlert(alertId))
        caeAnalyticsService.trackEducationalAlert()
    }

    fun onPageSelected(alertId: String, position: Int) {
        caeAnalyticsService.trackNewEducationalAlertPage(alertId, position)
        currentPageSelected = position
        // Nothing happens when no UI model has been published yet.
        uiModel.value?.let {
            updateContentVisibility(it)
        }
    }

    private fun updateContentVisibility(uiModel: EducationalAlertUiModel) {
        // When currentPageSelected is outside alertListContent the pager is hidden; otherwise that
        // item must be a ProgramEducationContentItem.
        val targetItem = uiModel.alertListContent.getOrNull(currentPageSelected) as EducationAlertListContentAdapter.ProgramEducationContentItem?
        showContentPager.value = targetItem?.image != null
    }

    /**
     * Each click handler reads the alert from the store at click time. If there is no alert or no
     * such button, neither navigation nor dismiss runs.
     */
    fun onLeftNavActionClick(voyage: Voyage? = Voyage.instance, dismiss: () -> Unit) {
        educationTranslator.getEducationAppState(store.state)?.alert?.let {
            it.leftNavActionButton?.handle(dismiss, voyage)
        }
    }

    fun onRightNavActionClick(voyage: Voyage? = Voyage.instance, dismiss: () -> Unit) {
        educationTranslator.getEducationAppState(store.state)?.alert?.let {
            it.rightNavActionButton?.handle(dismiss, voyage)
        }
    }

    fun onPrimaryActionClick(voyage: Voyage? = Voyage.instance, dismiss: () -> Unit) {
        educationTranslator.getEducationAppState(store.state)?.alert?.let {
            it.primaryActionButton?.handle(dismiss, voyage)
        }
    }

    private fun buildUiModelFrom(safeAlert: EducationalAlert): EducationalAlertUiModel {
        return safeAlert.run {
            val buttonLabels: MutableList<String> = mutableListOf()
            // Example: three cards give two "next" labels at indices 0 and 1, then the primary
            // button title at index 2, so each page gets one label. With zero cards the range 0
            // until -1 is empty.
            for (position in 0 until cards.size - 1) {
                buttonLabels.add(getApplication<Application>().resources.getString(R.string.dosh_next))
            }
            primaryActionButton?.title?.let { buttonLabels.add(it) }
            EducationalAlertUiModel(
                leftNavActionButton,
                rightNavActionButton,
                primaryActionButton,
                title,
                subTitle,
                cards.map { card -> EducationAlertListContentAdapter.ProgramEducationContentItem(card.image, card.subtitle, card.body) },
                buttonLabels,
                type,
                safeAlert.additionalInfo
            )
        }
    }

    /**
     * Shows the message from ErrorHelper with the alert icon and an OK label. For unhandled deep
     * links, newState passes a bare Throwable.
     */
    private fun buildErrorDataFrom(error: Throwable) = ErrorAlertData(
        true,
        null,
        ErrorHelper.getErrorMessage(getApplication<Application>(), error),
        R.drawable.dosh_alert_octagon,
        null,
        getApplication<Application>().resources.getString(R.string.dosh_ok),
        null
    )

    /**
     * With a null voyage no navigation happens, but the dialog is still dismissed.
     */
    private fun ActionButton.handle(dismiss: () -> Unit, voyage: Voyage?) {
        voyage?.setSailTo(Destination.DeepLink(this.action))
        dismiss()
    }
}
