/*
 * Forwards each key event, even a null one, to every typing aggregator on the core.
 */
package io.telrovio.sdk.internal

import android.view.KeyEvent

internal class KeyEventDispatcher(private val core: SdkCore) : (KeyEvent?) -> Unit {
  override fun invoke(event: KeyEvent?) {
    for (tracker in core.typingAggregators) {
      tracker.handleKeyEvent(event)
    }
  }
}
