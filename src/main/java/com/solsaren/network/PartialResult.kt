/*
 * Pairs possibly-null data with backend errors keyed by string, so both can be returned together.
 */
package com.solsaren.network

import com.solsaren.exceptions.BackendException

data class PartialResult<T>(
    val data: T? = null,
    val errors: Map<String, BackendException> = mapOf()
)
