/*
 * Holds the capability keys that GQLHeadersInterceptor sends as X-Client-Capabilities.
 */
package com.solsaren.network.apollo

class ClientCapabilitiesProvider {
    var knownCapabilitiesKeys: Set<String> = mutableSetOf(
        "BUTTON_SDK",
        "ACTIVATE_V1",
        "CARD_VAULTING",
        "SPOTLIGHT_CARDS"
    )
}
