/*
 * Keeps key-value pairs that lapse a fixed period after being stored, checking expiry only when
 * entries are read, searched or removed instead of by a timer. Each write wraps the value in an
 * ExpirationEntry stamped with the clock function's time plus ttl; get and remove unwrap it and
 * treat a lapsed entry as absent, and get also deletes it. Every overridden member works on
 * internalMap, not the inherited HashMap storage. The clock is passed in, so callers can control
 * the time.
 */
package dosh.core.utils

import org.joda.time.DateTime
import org.joda.time.Period

/**
 * A [HashMap] with expiration based keys lazily resolved.
 */
class ExpirationHashMap<K, V>(
    private val ttl: Period,
    private val currentTimeProvider: () -> DateTime = { DateTime.now() }
) : HashMap<K, V>() {

    private val internalMap = HashMap<K, ExpirationEntry<V>>()

    override fun put(key: K, value: V): V? {
        val expiration = calculateExpiration()
        // Returns the replaced value only if it had not lapsed; the new entry is stored either
        // way.
        return internalMap.put(key, ExpirationEntry(value, expiration))
            ?.run {
                if (isExpired) null else data
            }
    }

    override fun putAll(from: Map<out K, V>) {
        // All pairs in one putAll share a single expiration time.
        val expiration = calculateExpiration()
        internalMap.putAll(
            from.mapValues {
                ExpirationEntry(it.value, expiration)
            }
        )
    }

    override fun get(key: K): V? {
        return internalMap[key]?.let { entry ->
            if (entry.isExpired) {
                // Deletes the lapsed entry so later calls no longer see it; the null from remove
                // is discarded.
                remove(key)
                null
            } else {
                entry.data
            }
        }
    }

    override fun getOrDefault(key: K, defaultValue: V): V {
        return get(key) ?: defaultValue
    }

    override fun remove(key: K): V? {
        return internalMap.remove(key)?.let { expiration ->
            if(expiration.isExpired) {
                null
            } else {
                expiration.data
            }
        }
    }

    override fun clear() {
        internalMap.clear()
    }

    override fun containsKey(key: K): Boolean {
        return internalMap.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        // Compare stored data only; each entry carries its own expiration time
        return internalMap.values.any { !it.isExpired && it.data == value }
    }

    override fun isEmpty(): Boolean {
        return internalMap.isEmpty()
    }

    // Like containsKey and isEmpty, these count an expired entry until get or remove drops it.
    override val size: Int get() = internalMap.size

    // This is internalMap's live key set and still holds lapsed keys.
    override val keys: MutableSet<K> get() = internalMap.keys

    // values and entries are fresh copies, so changing them leaves the map unchanged; they also
    // include lapsed entries.
    override val values: MutableCollection<V> get() = internalMap.values.mapTo(mutableListOf()) { it.data }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = internalMap.mapValuesTo(HashMap()) { it.value.data }.entries

    private fun calculateExpiration(): DateTime = currentTimeProvider().plus(ttl)

    // Inner so isExpired reads the map's own clock function.
    private inner class ExpirationEntry<T>(val data: T, val expirationDateTime: DateTime) {
        val isExpired: Boolean
            get() = expirationDateTime.isBefore(currentTimeProvider())

        override fun hashCode(): Int {
            return (data?.hashCode() ?: 0) + expirationDateTime.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return (other is ExpirationEntry<*>) &&
                    (data == other.data) &&
                    (expirationDateTime == other.expirationDateTime)
        }
    }
}
