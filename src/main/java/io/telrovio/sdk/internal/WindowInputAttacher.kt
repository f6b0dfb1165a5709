/*
 * Attaches every typing aggregator to the first child of the window's content view.
 */
package io.telrovio.sdk.internal

import android.view.View
import android.view.ViewGroup
import android.view.Window

internal class WindowInputAttacher(private val core: SdkCore) : (Window) -> Unit {
  override fun invoke(window: Window) {
    // A missing first child or one that is not a ViewGroup makes the cast null, so that tracker is
    // skipped.
    for (tracker in core.typingAggregators) {
      (window.decorView
        .findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ViewGroup)?.let { viewGroup ->
        tracker.attach(viewGroup)
      }
    }
  }
}
