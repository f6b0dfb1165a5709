/*
 * Pairs an optional property search result with an optional backend error from one request.
 */
package com.solsaren.network.partialresponses

import com.solsaren.exceptions.BackendException
import dosh.core.model.travel.TravelPropertySearchResponse

data class SearchPropertiesPartialResponse(
    val data: TravelPropertySearchResponse?,
    val error: BackendException?,
)
