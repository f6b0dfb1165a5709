/*
 * Bridges the redux store's education state to the education alert screen. The view model
 * subscribes to the store when created and unsubscribes when cleared. fetchAlertFor dispatches a
 * load action, and each later store update reaches newState. newState turns the translated
 * education state into either an EducationalAlertUiModel on uiModel or an ErrorAlertData on
 * errorData.
 */
package com.solsaren.poweredby.ui.programeducation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertUiModel
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import com.solsaren.ui.utils.ErrorHelper
import dosh.cae.CAEAnalyticsService
import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.extensions.update
import dosh.core.model.EducationalAlert
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class ProgramEducationViewModel(
    application: Application,
    private val store: StoreType<BaseAppState>,
    private val educationTranslator: EducationTranslator,
    private val caeAnalyticsService: CAEAnalyticsService
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Holds the most recently built alert model for observers of the screen.
     */
    val uiModel: MutableLiveData<EducationalAlertUiModel> = MutableLiveData()
    val errorData: SingleLiveEvent<ErrorAlertData> = SingleLiveEvent()

    init {
        store.subscribe(this)
    }

    /**
     * Unsubscribing here stops the store from calling newState on a cleared view model.
     */
    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * Runs on every store change and emits nothing when the translator returns no education state.
     * The alert is checked first; the stored error is read when alert is null.
     */
    override fun newState(state: BaseAppState) {
        educationTranslator.getEducationAppState(store.state)?.let { appState ->
            appState.alert?.let { eduAlert ->
                uiModel.update(buildUiModelFrom(eduAlert))
            } ?: appState.error?.let { throwable ->
                errorData.update(buildErrorDataFrom(throwable))
            }
        }
    }

    /**
     * The loaded alert is not returned here; it reaches the screen later through newState.
     */
    fun fetchAlertFor(alertId: String) {
        store.dispatch(EducationAction.LoadEducationalAlert(alertId))
        caeAnalyticsService.trackEducationalAlert()
    }

    private fun buildUiModelFrom(safeAlert: EducationalAlert): EducationalAlertUiModel {

        val items = safeAlert.cards.map {
            EducationAlertListContentAdapter.ProgramEducationContentItem(it.image, it.subtitle, it.body)
        }
        // Legal text is always empty and the second constructor argument is always null. Arguments
        // are positional, so their order must match EducationalAlertUiModel's constructor.
        val legalText = listOf<String>()
        return EducationalAlertUiModel(
            safeAlert.leftNavActionButton,
            null,
            safeAlert.primaryActionButton,
            safeAlert.title,
            safeAlert.subTitle,
            items,
            legalText,
            safeAlert.type,
            safeAlert.additionalInfo
        )
    }

    /**
     * The message text comes from ErrorHelper for the given throwable, and the button label from
     * the dosh_ok string resource.
     */
    private fun buildErrorDataFrom(error: Throwable) = getApplication<Application>().let { app ->
        ErrorAlertData(
            true,
            null,
            ErrorHelper.getErrorMessage(app, error),
            R.drawable.dosh_alert_octagon,
            null,
            app.resources.getString(R.string.dosh_ok),
            null,
            false
        )
    }
}
