/*
 * Target-element producer under id 13; its behaviour comes from TargetElementProducer, and the
 * dispatcher is also kept as an internal field.
 */
package io.telrovio.sdk.internal.producer

import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class InputChangeProducer(dispatcher: MessageDispatcher,
                                   telrovioInternalCallback: SessionEventListener)
    : TargetElementProducer(13,
    dispatcher,
    telrovioInternalCallback) {

    internal val dispatcher = dispatcher
}
