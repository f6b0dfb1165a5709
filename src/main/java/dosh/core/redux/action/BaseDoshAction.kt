/*
 * Action base whose BaseAppState reduce does nothing unless overridden.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

public abstract class BaseDoshAction : Action {

    public open fun reduce(state: BaseAppState) {
        // no-op
    }

}
