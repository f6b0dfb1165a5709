/*
 * Reports the current app lifecycle status to a session as an AppLifeCycleEvent sent under
 * producer id 17, with the session name as consumer_id metadata.
 */
package io.telrovio.sdk.internal.producer

import android.os.Bundle
import android.os.SystemClock
import io.telrovio.models.v2.AppLifeCycleEvent
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.internal.session.TelrovioSession2

internal class AppLifeCycleProducer(private val dispatcher: MessageDispatcher) : BaseProducer(
        17), SessionSink {

    /**
     * Read when emitEvent runs, so the value it holds at that moment is the one reported; starts
     * as FOREGROUND.
     */
    internal var status = AppLifeCycleEvent.AppLifeCycleStatus.FOREGROUND

    override fun accept(consumer: TelrovioSession2) {
        emitEvent(consumer.name)
    }

    fun emitEvent(consumerId: String?) {
        // Nothing is sent unless the inherited done flag is true.
        if (!done) {
            return
        }
        val data = AppLifeCycleEvent(SystemClock.elapsedRealtime(),status)
        val metaData = Bundle()
        metaData.putString("consumer_id", consumerId)
        dispatcher.sendJson(id, data, metaData)
    }
}
