/*
 * Handles requests to load an educational alert. After the action goes down the chain, it fetches
 * the alert through the thread repository, using an endpoint read from the current state, and
 * dispatches a success action with the alert or a failure action with the error.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

open class EducationMiddleware(internal val threadRepository: BaseThreadRepository,
                               internal val rootTranslator: RootStateTranslator) : Middleware<BaseAppState> {

    override fun invoke(dispatch: DispatchFunction, state: () -> BaseAppState?): (DispatchFunction) -> DispatchFunction {
        return { next ->
            { action ->
                state()?.let { appState ->
                    next(action)
                    // Next runs first, so reducers have already seen LoadEducationalAlert before
                    // the fetch starts. All other actions are only forwarded.
                    when (action) {
                        is EducationAction.LoadEducationalAlert -> {
                            // The endpoint comes from the state read before next ran, so it does
                            // not reflect any change this action makes.
                            val translatorEndpoint = rootTranslator.getEndPoint(appState)
                            threadRepository.getEducationalAlert(action.alertId, translatorEndpoint,
                                { alert ->
                                    dispatch(EducationAction.EducationalAlertSuccess(alert))
                                },
                                { error ->
                                    dispatch(EducationAction.EducationalAlertFailure(error))
                                })
                        }
                    }
                }
            }
        }
    }
}
