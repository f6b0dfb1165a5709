/*
 * Casts a base state to PoweredByAppState, giving null for any other type.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

fun BaseAppState.convertToPoweredByAppState() = this as? PoweredByAppState
