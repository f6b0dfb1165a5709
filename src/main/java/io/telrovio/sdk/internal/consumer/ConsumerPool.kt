/*
 * Groups EventConsumer instances by integer type and tells the pool listener when a type's last
 * consumer is removed; the type's entry is then dropped.
 */
package io.telrovio.sdk.internal.consumer

import io.telrovio.sdk.internal.ProducerRemover

internal class ConsumerPool {

    private val consumersByType: MutableMap<Int, MutableList<EventConsumer>>

    private var poolListener: EmptyTypeListener? = null

    init {
        consumersByType = HashMap()
    }

    fun addConsumer(type: Int, consumer: EventConsumer) {
        consumersByType.getOrPut(type) { mutableListOf() }.add(consumer)
    }

    fun removeConsumer(type: Int, consumer: EventConsumer) {
        val consumers = consumersByType[type] ?: return
        consumers.remove(consumer)
        // Lists in the map are never left empty; removing an unknown type or consumer changes
        // nothing, and duplicates are removed one at a time.
        if (consumers.isEmpty()) {
            val listener = poolListener
            listener?.onTypeEmpty(type)
            consumersByType.remove(type)
        }
    }

    fun setPoolListener(consumerPoolListener: ProducerRemover) {
        poolListener = consumerPoolListener
    }

    internal interface EmptyTypeListener {
        fun onTypeEmpty(type: Int)
    }
}
