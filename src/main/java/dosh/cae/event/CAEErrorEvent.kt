/*
 * An ERROR-type event whose body carries code, message and severity, with the optional properties
 * map sent under the name metadata.
 */
package dosh.cae.event

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType

class CAEErrorEvent(
    props: CAEBaseEventProps,
    properties: Map<String, Any>? = null,
    severity: String,
    message: String,
    code: String
) : CAEBaseEvent(props, CAEEventType.ERROR) {

    var body: Body = Body(code, message, properties, severity)

    inner class Body(
        val code: String,
        val message: String,
        metadata: Map<String, Any>?,
        val severity: String
    ) {
        val metadata = metadata
    }
}
