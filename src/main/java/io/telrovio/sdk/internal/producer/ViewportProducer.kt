/*
 * Builds a viewport size event from the display metrics and orientation and sends it as JSON
 * through the dispatcher. The event is tagged with a consumer id in a Bundle. When a session is
 * passed to `accept`, the producer emits for that session using its stored context. Nothing is
 * sent unless the inherited `done` flag is true.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import io.telrovio.models.v2.ViewportSizeEvent
import io.telrovio.models.v2.ViewportSizeEvent.ViewportOrientationDirection.LANDSCAPE_PRIMARY
import io.telrovio.models.v2.ViewportSizeEvent.ViewportOrientationDirection.PORTRAIT_PRIMARY
import io.telrovio.models.v2.ViewportSizeEvent.ViewportOrientationDirection.UNKNOWN_ORIENTATION_DIRECTION
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.internal.session.TelrovioSession2

internal class ViewportProducer(
    internal val context: Context,
    private val dispatcher: MessageDispatcher
) : BaseProducer(16), SessionSink {
    /**
     * The `context` parameter shadows the stored property; `consumerId` may be null and is still
     * put in the Bundle.
     */
    fun emitViewportSize(context: Context, consumerId: String?) {
        if (!done) {
            return
        }

        val displayMetrics = context.resources.displayMetrics
        val density = context.resources.displayMetrics.density

        val heightPixels = displayMetrics.heightPixels.toFloat();
        val widthPixels = displayMetrics.widthPixels.toFloat();

        // Dp values are pixels divided by density and later truncated by toLong, e.g. 1080 px at
        // density 2.625 gives 411.43, sent as 411.
        val widthDp = widthPixels/density
        val heightDp = heightPixels/density

        val orientation = context.resources.configuration.orientation

        // Only portrait and landscape map to a direction; square or undefined configurations
        // become UNKNOWN_ORIENTATION_DIRECTION.
        val orientationDirection = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> PORTRAIT_PRIMARY
            Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE_PRIMARY
            else -> UNKNOWN_ORIENTATION_DIRECTION
        }

        val event = ViewportSizeEvent(
            SystemClock.elapsedRealtime(),
            widthPixels.toLong(),
            heightPixels.toLong(),
            widthDp.toLong(),
            heightDp.toLong(),
            density.toDouble(),
            orientationDirection)
        dispatcher.sendJson(id, event, Bundle().apply { putString("consumer_id", consumerId) })
    }

    override fun accept(consumer: TelrovioSession2) {
        val appContext = context
        // The session's name becomes the "consumer_id" of the event.
        emitViewportSize(appContext, consumer.name)
    }
}
