/*
 * Carries one set of location readings: position, altitude, bearing, floor, time, speed, course
 * and their accuracies. Each one is kept as a string, not a number, so whoever fills it converts
 * the numbers first, and Gson writes them as JSON strings under keys that all start with
 * "location_".
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by identity and there is no copy(); every
 * property defaults to null, and Gson by default leaves null fields out of the JSON, so unset
 * readings don't appear.
 */
class LocationModel(
    @SerializedName("location_latitude")
    var latitude: String? = null,


    @SerializedName("location_longitude")
    var longitude: String? = null,


    @SerializedName("location_altitude")
    var altitude: String? = null,

    @SerializedName("location_bearing")
    var bearing: String? = null,


    @SerializedName("location_bearingAccuracy")
    var bearingAccuracyDegrees: String? = null,


    @SerializedName("location_floor")
    var floor: String? = null,

    @SerializedName("location_timestamp")
    var timestamp: String? = null,


    @SerializedName("location_speed")
    var speed: String? = null,


    @SerializedName("location_course")
    var course: String? = null,


    @SerializedName("location_speedAccuracy")
    var speedAccuracy: String? = null,


    @SerializedName("location_courseAccuracy")
    var courseAccuracy: String? = null,


    @SerializedName("location_horizontalAccuracy")
    var horizontalAccuracy: String? = null,


    @SerializedName("location_verticalAccuracy")
    var verticalAccuracy:String? = null
) : Serializable
