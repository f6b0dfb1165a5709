/*
 * Holds an untyped share payload and sharing progress, which starts at PENDING with no data.
 */
package dosh.core.redux.appstate

import dosh.core.model.SharingState

data class ShareAppState(
    var shareData: Any?= null,
    var sharingState: SharingState = SharingState.PENDING
)
