/*
 * Hands each SDK exception it is invoked with to the core callback's onError.
 */
package io.telrovio.sdk.internal

import io.telrovio.sdk.exception.TelrovioException

internal class ErrorForwarder(private val core: SdkCore) :
  (TelrovioException) -> Unit {
  override fun invoke(error: TelrovioException) = core.callback.onError(error)
}
