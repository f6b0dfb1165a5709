/*
 * Holds the fields every analytics event carries. These are a random UUID id, app, SDK, session,
 * foreground, time zone and language details copied from CAEBaseEventProps, and the creation time
 * serialized as ts. Subclasses pass their event type and add a body, while user, location and
 * variants stay null until a caller assigns them.
 */
package dosh.cae.event

import com.google.gson.annotations.SerializedName
import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType
import dosh.cae.model.CAEVariant
import dosh.core.Location
import java.util.Date
import java.util.UUID

abstract class CAEBaseEvent(
    props: CAEBaseEventProps,
    private val type: CAEEventType
) {
    internal val id: String = UUID.randomUUID().toString()
    private val appVersion = props.appVersion
    private val sdkVersion = props.sdkVersion
    private val applicationId = props.applicationId
    private val sessionId = props.sessionId
    private val foregroundId = props.foregroundId
    private val foregroundTs = props.foregroundTs
    private val timeZone = props.timeZone
    private val languages = props.languages
    @SerializedName("ts")
    private val timestamp: Date = Date()
    var userId: String? = null
    var marketplaceUserId: String? = null
    var location: Location? = null
    var variants: List<CAEVariant>? = null
}
