/*
 * Marks app state types as ReKotlin StateType without adding members.
 */
package dosh.core.redux.appstate

import org.rekotlin.StateType

interface BaseAppState : StateType
