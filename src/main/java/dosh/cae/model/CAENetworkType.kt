/*
 * Network kinds; Gson serializes them as "2g", "3g" or "LTE".
 */
package dosh.cae.model

import com.google.gson.annotations.SerializedName

enum class CAENetworkType {
    @SerializedName("2g")
    TYPE_2_G,

    @SerializedName("3g")
    TYPE_3_G,

    @SerializedName("LTE")
    TYPE_LTE
}
