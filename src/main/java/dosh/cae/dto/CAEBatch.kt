/*
 * Bundles analytics events that share one device, app and session context into a batch that Gson
 * can serialize; fields marked @Transient (the parsed creation date, id, in-flight flag and retry
 * counter) are kept out of the JSON. Callers append events until the batch holds
 * MAX_EVENTS_PER_BATCH, and use isRetrievable to decide whether it may still be sent. Equality and
 * hashing depend on id alone.
 */
package dosh.cae.dto

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CAEBatch(
    private val device: JsonObject,
    @SerializedName("ts") private val timeStamp: String,
    private val appVersion: String,
    private val sdkVersion: String?,
    private val applicationId: String,
    private val languages: JsonArray?,
    private val sessionId: String,
    private val userId: String?,
    private val marketplaceUserId: String?,
    val events: JsonArray
) {

    /**
     * Parsed once at construction; a ts string that does not match ISO_8061 makes
     * SimpleDateFormat.parse throw, so the batch cannot be created.
     */
    @Transient
    private val creationDate = SimpleDateFormat(ISO_8061, Locale.US).parse(timeStamp)
    @Transient
    var id: Long = 0
    @Transient
    var inFlight = false
    @Transient
    var retryCounter = 0

    companion object {
        const val MAX_EVENTS_PER_BATCH = 20
        const val TIME_SPAN_MS_PER_BATCH: Long = 86_400_000
        const val MAX_RETRIES_PER_BATCH = 8
        internal const val ISO_8061 = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    fun isFull(): Boolean = events.size() == MAX_EVENTS_PER_BATCH

    fun isRetrievable(): Boolean {
        // Age in milliseconds: a batch created 25 hours ago gives 90,000,000, which is not below
        // 86,400,000, so it is no longer retrievable.
        val dateDifference = Date().time - (creationDate?.time ?: 0)
        // A batch stays retrievable while it is younger than 24 hours and has fewer than 8 retries,
        // so it is dropped once either limit is exceeded.
        return (dateDifference < TIME_SPAN_MS_PER_BATCH) && (retryCounter < MAX_RETRIES_PER_BATCH)
    }

    fun addEvent(caeBaseEvent: JsonElement) {
        // An event offered to a full batch is silently dropped, so callers must check isFull and
        // open a new batch.
        if (isFull()) return
        events.add(caeBaseEvent)
        // Accepting a new event restarts the retry budget, so a batch that keeps growing gets
        // another 8 attempts.
        retryCounter = 0
    }

    /**
     * Batches whose id has not been assigned all share id 0 and compare equal, and changing id
     * after a batch is put in a hash-based collection moves it to a different bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is CAEBatch && (this.id == other.id)
    }
}
