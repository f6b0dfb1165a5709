/*
 * Event categories; Gson writes each constant as its own upper-case name.
 */
package dosh.cae.model

import com.google.gson.annotations.SerializedName

enum class CAEEventType {
    @SerializedName("EVENT")
    EVENT,

    @SerializedName("SCREEN")
    SCREEN,

    @SerializedName("LIFECYCLE")
    LIFECYCLE,

    @SerializedName("ERROR")
    ERROR
}
