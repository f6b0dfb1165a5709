/*
 * Passes named analytics events to every registered listener function. onNewEvent keeps only
 * properties whose values are String, Double, Float, Int, Boolean or enum, turns each into a
 * string, and calls each listener with the name and that list.
 */
package dosh.cae

import com.google.gson.Gson

object CAEEventProvider {
    private val listeners = mutableListOf<(event: String, properties: List<Pair<String, String?>>?) -> Unit>()
    private val gson : Gson = Gson()

    fun addListener(listenerFunction: ((event: String, properties: List<Pair<String, String?>>?) -> Unit)) {
        listeners.add(listenerFunction)
    }

    fun removeListener(listenerFunction: (String, List<Pair<String, String?>>?) -> Unit) {
        listeners.remove(listenerFunction)
    }

    @Suppress("unused")
    fun onNewEvent(eventName: String, eventProperties: List<Pair<String, Any?>> = emptyList()) {
        val properties: List<Pair<String, String?>> =
                eventProperties.filter {
                    it.second is String || it.second is Double || it.second is Float ||
                            it.second is Int || it.second is Boolean || it.second is Enum<*>
                }.map {
                    if(it.second is Enum<*>) {
                        // Gson writes an enum as a quoted string, using its @SerializedName value
                        // if set and otherwise its name; the quotes are then removed.
                        it.first to gson.toJson(it.second).replace("\"", "")
                    } else {
                        it.first to it.second?.toString()
                    }
                }

        listeners.toSet().forEach { it.invoke(eventName, properties) } // toSet avoids ConcurrentModificationException
    }
}
