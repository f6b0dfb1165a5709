/*
 * Models one behavior payload: session and page identifiers, metadata, and a separate mutable
 * MetricsData list for each event kind, so collectors can append in place.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

import java.io.Serializable

data class Behavior(
    var metadata: Metadata = Metadata(),
    var sessionId: String? = null,
    var pageId: String? = null,
    var sessionDataIndex: Int = 2110,
    var sessionData: SessionData? = SessionData(events = Events())
) : Serializable {

    data class Metadata(
        var osVersion: String = "android",
        var dalratixSdkVersion: String = "3.0.0"
    )

    data class SessionData(
        var events: Events
    )

    /**
     * Each list starts empty, and data-class equality compares the contents of every list.
     */
    data class Events(
        var pageLoadEvents: MutableList<MetricsData> = mutableListOf(),
        var focusChangeEvents: MutableList<MetricsData> = mutableListOf(),
        var clickEvents: MutableList<MetricsData> = mutableListOf(),
        var inputChangeEvents: MutableList<MetricsData> = mutableListOf(),
        var formSubmitEvents: MutableList<MetricsData> = mutableListOf(),
        var keyPressEvents: MutableList<MetricsData> = mutableListOf(),
        var pointerEvents: MutableList<MetricsData> = mutableListOf()
    )
}
