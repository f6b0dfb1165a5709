/*
 * Gives rekotlin's middleware and dispatch-function types local names; the aliases add no
 * behaviour.
 */
package dosh.core.arch.redux.middleware

import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * A middleware that keeps no state of its own between actions.
 */
typealias StatelessMiddlewareProtocol<S> = Middleware<S>

typealias Dispatcher = DispatchFunction
