/*
 * Wraps the optional vendor keys, which are null by default.
 */
package dosh.core.redux.appstate

import dosh.core.model.VendorKeys

data class VendorAppState(
    var vendorKeys: VendorKeys? = null
)
