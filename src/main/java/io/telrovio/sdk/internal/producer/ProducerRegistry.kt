/*
 * Builds one instance of each producer up front and indexes it by producer id, so other code can
 * look up a producer from an id a session refers to. The sensor-based producers and
 * PermissionProducer all share sdkConfig.globalSamplingRate.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

/**
 * For each producer whose code is shown here, its map key equals the id it passes to BaseProducer,
 * e.g. 22 for OrientationProducer, and these match the ids PermissionProducer maps to sensor
 * types.
 */
internal class ProducerRegistry(
        context: Context,
        dispatcher: MessageDispatcher,
        sdkConfig: SDKConfig,
        telrovioInternalCallback: SessionEventListener) {
    /**
     * Keeps insertion order and holds each producer at most once.
     */
    internal val activeConsumers: LinkedHashSet<BaseProducer> = LinkedHashSet<BaseProducer>()

    // Producers keyed by their producer id
    internal val producers: HashMap<Int, BaseProducer> = hashMapOf(
            6 to AccelerometerProducer(context,
                    dispatcher,
                    sdkConfig.globalSamplingRate),
            12 to LinearAccelerometerProducer(
                    context,
                    dispatcher,
                    sdkConfig.globalSamplingRate),
            11 to ResetProducer(context, dispatcher),
            13 to InputChangeProducer(dispatcher,

                    telrovioInternalCallback),
            14 to KeyPressProducer(dispatcher,
                    telrovioInternalCallback),
            15 to FocusChangeProducer(dispatcher,
                    telrovioInternalCallback),
            16 to ViewportProducer(context, dispatcher),
            17 to AppLifeCycleProducer(dispatcher),
            18 to PermissionProducer(context,
                    dispatcher,
                    sdkConfig.globalSamplingRate),
            20 to GyroscopeProducer(context,
                    dispatcher,
                    sdkConfig.globalSamplingRate),
            21 to MagnetometerProducer(context,
                    dispatcher,
                    sdkConfig.globalSamplingRate),
            22 to OrientationProducer(context,
                    dispatcher,
                    sdkConfig.globalSamplingRate))

    /**
     * Returns null for an id with no entry, e.g. 19, so callers must handle a missing producer.
     */
    fun getProducer(id: Int): BaseProducer? {
        return producers[id];
    }
}
