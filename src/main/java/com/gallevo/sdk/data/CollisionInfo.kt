/*
 * Holds the collision details derived from an accident-like event and prepares them for upload.
 * The companion factory converts the event through CollisionUtils and returns null unless the
 * event qualifies and the converted data is valid. The upload map and size estimate build on the
 * wrapped event's own upload map and size.
 */
package com.gallevo.sdk.data

import com.gallevo.sdk.core.CollisionSeverity
import com.gallevo.sdk.core.CollisionUtils
import com.gallevo.sdk.core.EventType
import com.gallevo.sdk.core.ImpactDirection
import com.gallevo.sdk.core.UploadableData
import com.gallevo.sdk.core.VehicleType

class CollisionInfo(
    @JvmField val accidentEvent: Event,
    @JvmField val currentSpeed: Double,
    @JvmField val gForce: Double,
    @JvmField val heading: Double,
    @JvmField val decelerationRate: Double,
    @JvmField val brakeDistance: Double,
    @JvmField val airbagDeployed: Boolean,
    @JvmField val vehicleType: VehicleType,
    @JvmField val collisionSeverity: CollisionSeverity,
    @JvmField val directionOfImpact: ImpactDirection
): UploadableData() {
    override fun asMapForUpload(): MutableMap<String, Any> {
        val map = super.asMapForUpload()
        map["accidentEvent"] = accidentEvent.asMapForUpload()
        // Drops any top-level timestamp entry from the base map; the nested event map keeps
        // whatever it produced.
        map.remove("timestamp")
        return map
    }

    override fun uploadSizeBytes(): Int {
        // The wrapped event's size plus a fixed 53 bytes (40 + 4 + 4 + 4 + 1) for this record.
        return accidentEvent.uploadSizeBytes() + 40 + 4 + 4 + 4 + 1
    }

    companion object {

        @JvmStatic
        fun createCollisionInfoForEvent(event: Event): CollisionInfo? {
            val spec = CollisionUtils.strings
            // Events of type Accident qualify outright; others only if CollisionUtils.isCollision
            // accepts them.
            if (event.eventType == EventType.Accident || CollisionUtils.isCollision(event)) {
                val collisionEvent = CollisionUtils.toCollisionEvent(event)
                if (collisionEvent.isValid()) {
                    val vehicleType = CollisionUtils.toVehicleType(collisionEvent.getVehicleType())
                    val collisionSeverity = CollisionUtils.toCollisionSeverity(collisionEvent.getSeverity())
                    val directionOfImpact = CollisionUtils.toImpactDirection(collisionEvent.getImpactDirection())
                    return CollisionInfo(
                        event,
                        collisionEvent.getSpeed(),
                        collisionEvent.getGForce(),
                        collisionEvent.getHeading(),
                        collisionEvent.getDecelerationRate(),
                        collisionEvent.getBrakeDistance(),
                        collisionEvent.isAirbagDeployed(),
                        vehicleType,
                        collisionSeverity,
                        directionOfImpact
                    )
                }
            }
            // Reached when the event does not qualify or its converted collision data is not
            // valid.
            return null
        }
    }
}
