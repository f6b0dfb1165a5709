@file:JvmName("OkHttpExtensionsKt")

package com.solsaren.extensions

import com.solsaren.network.apollo.Header
import okhttp3.Request

/**
 * Adds the given header to this request. When the request already contains
 * headers with the same name, this new header will be added to the
 * existing group.
 */
fun Request.Builder.addHeader(header: Header, value: String) {
    addHeader(header.keyName, value)
}

/**
 * Adds the given header to this request, with the values joined by commas.
 * When the request already contains headers with the same name, this new
 * header will be added to the existing group.
 */
fun Request.Builder.addHeader(header: Header, values: Set<String>) {
    // Joins in the set's iteration order, so {"a", "b"} is sent as one header "a,b", not two.
    addHeader(header.keyName, values.joinToString(","))
}
