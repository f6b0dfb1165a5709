/*
 * Holds activated-offer flags by string key in an ExpirationHashMap built with a one-minute
 * Period.
 */
package dosh.core.redux.appstate

import dosh.core.utils.ExpirationHashMap
import org.joda.time.Period

data class BoostAppState(
    val activatedOffers: ExpirationHashMap<String, Boolean> = ExpirationHashMap(Period.minutes(1))
)
