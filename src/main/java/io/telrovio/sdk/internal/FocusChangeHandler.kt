/*
 * Pushes every focus change into each typing aggregator held by the core.
 */
package io.telrovio.sdk.internal

internal class FocusChangeHandler(private val core: SdkCore) : (Boolean) -> Unit {
  override fun invoke(hasFocus: Boolean) {
    for (tracker in core.typingAggregators) {
      // Only a false pendingClipboardOp is updated, becoming true when focus differs from
      // isInputActive.
      if (!tracker.pendingClipboardOp) {
        tracker.pendingClipboardOp = hasFocus != tracker.isInputActive
      }
      tracker.isInputActive = hasFocus
    }
  }
}
