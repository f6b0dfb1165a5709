/*
 * Puts the pointer translator back to its starting state when reset, restarting device numbering
 * at 1 and emptying both id and offset maps.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import io.telrovio.sdk.internal.common.PointerTranslator
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class ResetProducer(
    context: Context,
    internal val dispatcher: MessageDispatcher,
) : BaseProducer(11) {
    internal val state = PointerTranslator(context)

    override fun reset() {
        state.nextDeviceId = 1
        state.deviceIds.clear()
        state.pointerOffsets.clear()
    }
}
