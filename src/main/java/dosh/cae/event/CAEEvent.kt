/*
 * A generic EVENT-type event whose body holds the event name and the optional properties map as
 * metadata.
 */
package dosh.cae.event

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType

class CAEEvent(
    props: CAEBaseEventProps,
    name: String,
    properties: Map<String, Any>? = null

) :
    CAEBaseEvent(props, CAEEventType.EVENT) {

    var body: Body = Body(name, properties)

    inner class Body(
        val name: String,
        metadata: Map<String, Any>?
    ) {
        val metadata = metadata
    }
}
