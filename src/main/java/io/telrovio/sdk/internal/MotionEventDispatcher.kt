package io.telrovio.sdk.internal

import android.view.MotionEvent
import io.telrovio.sdk.internal.producer.ResetProducer

internal class MotionEventDispatcher(private val producer: ResetProducer?) :
  (MotionEvent?) -> Unit {
  /**
   * Returns early unless the producer and event exist and done is set. Each pointer from the
   * event is dispatched separately.
   */
  override fun invoke(event: MotionEvent?) {
    if (producer == null || !producer.done || event == null) {
      return
    }
    val xys = producer.state.toPointers(event)
    for (xy in xys) {
      producer.dispatcher.sendObject(producer.id, xy)
    }
  }
}
