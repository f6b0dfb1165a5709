/*
 * Builds LIFECYCLE events whose body holds a state string plus either a referrer or key/value
 * metadata. Each constructor picks the body shape. It can hold only the state, or a DEEP_LINK
 * referrer with a URL, or a PUSH_NOTIFICATION referrer with title and message. It can also hold
 * metadata taken from an SDKLifeCycleEvent, or a referrer supplied by the caller. The Metadata
 * serializer writes the metadata pairs as one flat JSON object of string values.
 */
package dosh.cae.event

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType
import java.lang.reflect.Type

class CAELifeCycleEvent : CAEBaseEvent {

    val body: Body

    /**
     * A call with only props and state resolves here rather than to the url overload, because
     * Kotlin prefers the candidate that needs no default arguments.
     */
    constructor(
        props: CAEBaseEventProps,
        state: String
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(state, null, null)
    }

    constructor(
        props: CAEBaseEventProps,
        state: String,
        url: String? = null
    ) : super(props, CAEEventType.LIFECYCLE) {
        // Passing null as the third argument lands here, not in the Referrer overload, since that
        // parameter is non-null; the result is a DEEP_LINK referrer with no URL.
        body = Body(state, Referrer("DEEP_LINK", url), null)
    }

    constructor(
        props: CAEBaseEventProps,
        state: String,
        title: String?,
        message: String?
    ) : super(props, CAEEventType.LIFECYCLE) {
        // Arguments are positional in the order type, url, message, title, so url is left null and
        // message comes before title.
        body = Body(state, Referrer("PUSH_NOTIFICATION", null, message, title), null)
    }

    constructor(
        props: CAEBaseEventProps,
        sdkLifecycleEvent: SDKLifeCycleEvent
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(
            sdkLifecycleEvent.state,
            metadata = Metadata(*sdkLifecycleEvent.metadataProperties)
        )
    }

    constructor(
        props: CAEBaseEventProps,
        state: String,
        referrer: Referrer
    ) : super(props, CAEEventType.LIFECYCLE) {
        body = Body(state, referrer)
    }

    class Body(
        val state: String,
        val referrer: Referrer? = null,
        val metadata: Metadata? = null
    )

    class Referrer(
        val type: String? = null,
        val url: String? = null,
        val message: String? = null,
        val title: String? = null
    )

    class SDKLifeCycleEvent(
        val state: String,
        vararg val metadataProperties: Pair<String, String>
    ) {
        /**
         * The vararg field is an array, so equality compares its contents; a plain array
         * comparison would only match the very same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SDKLifeCycleEvent

            if (state != other.state) return false
            if (!metadataProperties.contentEquals(other.metadataProperties)) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, state "start" with no pairs gives "start".hashCode() * 31 + 1, because
            // an empty array's content hash is 1.
            return state.hashCode() * 31 + metadataProperties.contentHashCode()
        }
    }

    @JsonAdapter(Metadata.Serializer::class)
    class Metadata(
        vararg val properties: Pair<String, String>
    ) {
        class Serializer : JsonSerializer<Metadata> {
            override fun serialize(
                src: Metadata,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement {
                val jsonObject = JsonObject()
                src.properties.forEach {
                    val (key, value) = it
                    // JsonObject.add replaces an existing member, so if a key repeats, the last
                    // pair wins.
                    jsonObject.add(key, JsonPrimitive(value))
                }
                return jsonObject
            }
        }
    }
}
