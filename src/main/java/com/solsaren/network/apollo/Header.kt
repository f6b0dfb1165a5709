/*
 * Maps each header to the name that goes on the wire, kept in keyName.
 */
package com.solsaren.network.apollo

enum class Header(val keyName: String) {
    /**
     * HTTP header names are case-insensitive, so the mixed casing below does not affect how a
     * server matches them.
     */
    AUTHORIZATION("authorization"),
    CONTENT_TYPE("content-type"),
    HOST("host"),
    X_AMZ_DATE("x-amz-date"),
    X_AMZ_SECURITY_TOKEN("x-amz-security-token"),
    X_CLIENT_IDFA("X-Client-IDFA"),
    X_CLIENT_UUID("x-client-uuid"),
    X_CLIENT_CAPABILITIES("X-Client-Capabilities"),
    X_DOSH_APPLICATION_ID("X-Dosh-Application-Id"),
    X_CLIENT_APP("X-Client-App"),
    X_CLIENT_VERSION("X-Client-Version"),
    X_CLIENT_OS_VERSION("X-Client-OS-Version"),
    /**
     * This entry is sent as X-Request-Marker.
     */
    X_REQUEST_MAKER("X-Request-Marker"),
    X_CLIENT_TIME_ZONE("X-Client-TimeZone"),
    X_CLIENT_FEATURES("X-Client-Features"),
    X_DOSH_SDK_VERSION("X-Dosh-SDK-Version"),
    X_DOSH_SDK_PRIMARY_COLOR("X-Dosh-SDK-Primary-Color")
}
