/*
 * When the consumer pool reports a type as empty, resets that type's done producer and removes it
 * from the active consumers.
 */
package io.telrovio.sdk.internal

import io.telrovio.sdk.internal.consumer.ConsumerPool

internal class ProducerRemover(val core: SdkCore) : ConsumerPool.EmptyTypeListener {
  override fun onTypeEmpty(type: Int) {
    core.producerPool.producers[type]?.let { producer ->
      if (producer.done) {
        // reset a producer that was marked done
        if (producer.done) {
          // Clearing done makes MotionEventDispatcher ignore motion events for this producer.
          producer.done = false
          producer.reset()
        }
      }
    }
    core.producerPool.activeConsumers.remove(core.producerPool.producers[type])
  }
}
