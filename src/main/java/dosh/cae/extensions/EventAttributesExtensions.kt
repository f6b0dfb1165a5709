/*
 * Turns analytics lists into arrays of key-value pairs, optionally placed ahead of existing
 * attribute pairs.
 */
package dosh.cae.extensions

import dosh.core.model.feed.Analytic

fun Array<Pair<String, Any>>.mergeAttributeWithAnalytics(analytics: List<Analytic>?): Array<Pair<String, Any>> {
    val collection = mutableListOf<Pair<String, Any>>()
    analytics?.forEach { collection.add(it.key to it.value) }
    // Receiver pairs follow the analytics; when keys repeat, both pairs stay and neither is
    // replaced.
    collection.addAll(this)
    return collection.toTypedArray()
}

fun List<Analytic>?.toAnalyticProperties(): Array<Pair<String, Any>> {
    return this?.map { it.key to it.value }?.toTypedArray() ?: arrayOf()
}
