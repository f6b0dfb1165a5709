/*
 * Reports app-supplied target elements as "targetElementCreated" custom events through the
 * dispatcher, at most once per id until reset. The session listener decides whether an element is
 * reported by returning attributes or null. Events that fail validation go to the listener's error
 * callback instead of the dispatcher.
 */
package io.telrovio.sdk.internal.producer

import android.os.SystemClock
import android.view.View
import io.telrovio.models.v2.CustomEvent
import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.internal.common.EventValidator
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal abstract class TargetElementProducer(
    id: Int,
    private val dispatcher: MessageDispatcher,
    private val callback: SessionEventListener,
) : BaseProducer(id) {
    internal val reportedTargetIds = mutableSetOf<String>()

    fun reportTargetElement(targetElementId: String, view: View) {
        // The listener is asked on every call, even for ids that were already reported.
        val targetElementAttributes = callback.onTargetElement(targetElementId, view)

        if (targetElementAttributes != null && !reportedTargetIds.contains(targetElementId)) {
            // The id is recorded before validation, so a later call with the same id sends nothing
            // even if this event was rejected.
            reportedTargetIds.add(targetElementId)

            val event = CustomEvent(
                SystemClock.elapsedRealtime(),
                "targetElementCreated",
                targetElementAttributes,
                targetElementId,
            )

            try {
                EventValidator.validate(event)
            } catch (e: IllegalArgumentException) {
                callback.onError(e)
                return
            }

            dispatcher.sendObject(id, event)
        }
    }

    override fun reset() {
        // Clearing the set lets every id be reported again.
        reportedTargetIds.clear()
    }
}
