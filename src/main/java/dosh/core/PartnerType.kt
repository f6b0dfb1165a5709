/*
 * Both partners map to the same path, poweredby.
 */
package dosh.core

/**
 * Whose servers the SDK talks to. [path] is appended to the GraphQL base URL of every endpoint.
 */
enum class PartnerType(val path: String) {
    DOSH("poweredby"),
    CARDLYTICS("poweredby")
}
