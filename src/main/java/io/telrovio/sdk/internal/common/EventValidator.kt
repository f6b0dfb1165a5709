/*
 * Checks a CustomEvent's name, key and property entries against length limits and throws
 * IllegalArgumentException at the first one that fails; EventValidator offers the same check as a
 * plain function call.
 */
package io.telrovio.sdk.internal.common

import io.telrovio.models.v2.CustomEvent

internal fun CustomEvent.validate() {
    if (event_name.isEmpty() || event_name.length > 50) {
        throw IllegalArgumentException("Event name should be between 1 to 50 characters")
    }
    // An empty event key passes; only keys longer than 50 characters fail.
    if (event_key.length > 50) {
        throw IllegalArgumentException("Event key should be less than 50 characters")
    }
    for (entry in properties) {
        if (entry.key.isEmpty() || entry.key.length > 50) {
            throw IllegalArgumentException("Event property key should be between 1 to 50 characters")
        }
        if (entry.value.isEmpty() || entry.value.length > 500) {
            throw IllegalArgumentException("Event property value should be between 1 to 500 characters")
        }
    }
}

internal object EventValidator {
    fun validate(event: CustomEvent) = event.validate()
}
