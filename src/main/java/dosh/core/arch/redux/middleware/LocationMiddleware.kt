package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.cae.analytics.LocationAnalyticsService
import dosh.cae.analytics.log.providers.Provider
import dosh.core.Location
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Base version of LocationMiddleware within core module. This version will handle updating network
 * API to include location and track user location with analytics.
 */
open class LocationMiddleware(
        private val locationAnalyticsService: LocationAnalyticsService,
        private val threadRepository: BaseThreadRepository
) : Middleware<BaseAppState> {

    companion object {
        const val TAG = "LocationMiddleware"
    }

    override fun invoke(
            dispatch: DispatchFunction,
            state: () -> BaseAppState?
    ): (DispatchFunction) -> DispatchFunction = { next ->
        { action: Action ->
            next(action)
            state()?.let {
                when (action) {
                    is CoreLocationAction.LocationUpdated -> locationUpdated(dispatch, action.location)
                    else -> handleOtherAction(action, it, dispatch)
                }
            }
        }
    }

    private fun locationUpdated(dispatch: DispatchFunction, location: Location) {
        locationAnalyticsService.onLocationUpdated(location)
        // The location goes to analytics at once, then again to Provider.CAE only after the
        // repository call succeeds. Errors are ignored.
        threadRepository.onLocationChanged(location, {
            locationAnalyticsService.identifyUser(it)
            locationAnalyticsService.onLocationUpdated(location, arrayOf(Provider.CAE))
        }, { })
        // The address lookup does not wait for the repository result.
        getAddressForTravel(dispatch, location)
    }

    /**
     * No-op in the base version; subclasses override this to look up an address for the given
     * location.
     */
    open fun getAddressForTravel(dispatch: DispatchFunction, location: Location) = Unit

    /**
     * Subclass hook for other actions. It is skipped when state is null.
     */
    open fun handleOtherAction(
            action: Action,
            safeState: BaseAppState,
            dispatch: DispatchFunction
    ) = Unit

}
