/*
 * Holds the JSON error body that ErrorHelper parses with Gson, with each field bound to its
 * snake_case JSON key. toString lists all four fields, each value wrapped in single quotes.
 */
package com.solsaren.ui.utils

import com.google.gson.annotations.SerializedName

internal data class ErrorResponse(
    @SerializedName("error") var error: String,
    @SerializedName("error_description") var errorDescription: String,
    @SerializedName("message") var message: String,
    @SerializedName("error_uri") var errorUri: String
) {
    override fun toString() = buildString {
        append("ErrorResponse{")
        append("error='").append(error).append('\'')
        append(", errorDescription='").append(errorDescription).append('\'')
        append(", message='").append(message).append('\'')
        append(", errorUri='").append(errorUri).append('\'')
        append('}')
    }
}
