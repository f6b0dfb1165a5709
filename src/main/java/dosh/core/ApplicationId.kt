/*
 * Checks that a string is a prefix of letters, digits or hyphens followed by a colon and anything
 * after it. If so, it builds an ApplicationId whose marketPlaceId is that prefix; otherwise it
 * logs an error and returns null.
 */
package dosh.core

import dosh.core.log.DoshLogger

data class ApplicationId(
    val id: String,
    val marketPlaceId: String,
) {
    companion object {

        private val APPLICATION_ID_REGEX: Regex = Regex("^([a-zA-Z0-9-]+):.*")

        @JvmStatic
        fun create(id: String): ApplicationId? {
            // matchEntire must cover the whole string. For example, "shop-1:app:x" gives the
            // marketPlaceId "shop-1", because the group stops at the first colon.
            return APPLICATION_ID_REGEX.matchEntire(id)
                ?.let { result ->
                    ApplicationId(
                        id,
                        result.groupValues[1]
                    )
                }.also {
                    if (it == null) {
                        DoshLogger.e("Id = $id is not valid")
                    }
                }
        }
    }
}
