/*
 * Reducer actions for loading an educational alert mutate the education sub-state of the app
 * state. Loading sets the loading flag and clears any earlier error, success stores the alert
 * (which may be null), and failure stores the throwable; both success and failure clear the
 * loading flag.
 */
package dosh.core.redux.action

import dosh.core.model.EducationalAlert
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.EducationAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class EducationAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) = reduce(state.educationAppState)

    abstract fun reduce(state: EducationAppState)

    data class LoadEducationalAlert(val alertId: String) : EducationAction() {
        override fun reduce(state: EducationAppState) {
            state.isLoading = true
            state.error = null
        }
    }

    data class EducationalAlertSuccess constructor(val alert: EducationalAlert?) : EducationAction() {
        override fun reduce(state: EducationAppState) {
            state.isLoading = false
            // Success leaves the error unchanged and relies on the earlier load action having
            // cleared it.
            state.alert = alert
        }
    }

    data class EducationalAlertFailure constructor(val throwable: Throwable) : EducationAction() {
        override fun reduce(state: EducationAppState) {
            state.isLoading = false
            state.error = throwable
        }
    }


}
