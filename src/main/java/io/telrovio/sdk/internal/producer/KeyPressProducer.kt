/*
 * Target-element producer under id 14; behaviour comes from TargetElementProducer, with the
 * dispatcher also kept as an internal field.
 */
package io.telrovio.sdk.internal.producer

import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class KeyPressProducer(dispatcher: MessageDispatcher,
                                telrovioInternalCallback: SessionEventListener)
    : TargetElementProducer(14,
    dispatcher,
    telrovioInternalCallback) {

    internal val dispatcher = dispatcher
}
