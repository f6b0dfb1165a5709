/*
 * Immutable bundle of app, session and foreground values; sdkVersion and languages may be null.
 */
package dosh.cae.model

import java.util.Date

class CAEBaseEventProps(
    val appVersion: String,
    val applicationId: String,
    val sdkVersion: String?,
    val sessionId: String,
    val foregroundId: String,
    val foregroundTs: Date,
    val timeZone: String,
    val languages: List<String>?
)
