/*
 * Closed set of app-level events: singletons carry no data, while ShowOffers carries a
 * nearby-offers flag that defaults to true.
 */
package dosh.core.model.events

sealed class AppEvents {
    object LogOutEvent : AppEvents()
    object MFAChallenge : AppEvents()
    object NavigateBack : AppEvents()
    object ShowWallet : AppEvents()
    object ShowSocial : AppEvents()
    data class ShowOffers(
        val showNearbyOffers: Boolean = true
    ) : AppEvents()

    object DeviceClockOffsetError : AppEvents()
}
