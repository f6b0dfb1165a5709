/*
 * Target-element producer under id 15; its behaviour comes from TargetElementProducer, and the
 * dispatcher is also kept as an internal field.
 */
package io.telrovio.sdk.internal.producer

import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class FocusChangeProducer(dispatcher: MessageDispatcher,
                                   telrovioInternalCallback: SessionEventListener)
    : TargetElementProducer(15,
    dispatcher,
    telrovioInternalCallback) {

    internal val dispatcher = dispatcher
}
