/*
 * Both inspector calls delegate to noOp, so events and dispatchers are simply ignored.
 */
package dosh.core.performance

import dosh.core.utils.noOp

object StubPerformanceInspector : PerformanceInspector {
    override fun register(event: PerformanceEvent) = noOp()
    override fun addDispatcher(dispatcher: PerformanceInspectorDispatcher) = noOp()
}
