/*
 * Reports which screen or modal the user is on. Each public method creates a generated spec only
 * to read its name, and trackState wraps that name in a Screen passed to the inherited track. No
 * state is kept, so calls can come in any order and may repeat.
 */
package dosh.cae.analytics

import dosh.cae.spec.generated.AccountsAndCardsSpec
import dosh.cae.spec.generated.ActivitySpec
import dosh.cae.spec.generated.DonationSpec
import dosh.cae.spec.generated.GlobalSpec
import dosh.cae.spec.generated.LinkBankAccountSpec
import dosh.cae.spec.generated.LinkCardSpec
import dosh.cae.spec.generated.LinkPayPalSpec
import dosh.cae.spec.generated.OffersMapSpec
import dosh.cae.spec.generated.ReferSpec
import dosh.cae.spec.generated.TransferSpec
import dosh.cae.spec.generated.VenmoSpec
import dosh.cae.spec.generated.WalletSpec

import javax.inject.Inject

open class StateAnalyticsService @Inject constructor(analyticsProvidersDAO: AnalyticsProvidersDAO) : AnalyticsService(analyticsProvidersDAO) {

    fun trackOffersMapView() {
        trackState(OffersMapSpec.MapScreen().name)
    }

    fun trackPendingReferrals() {
        trackState(ReferSpec.CommunityPending().name)
    }

    fun trackPaidReferrals() {
        trackState(ReferSpec.CommunityReferrals().name)
    }

    open fun trackSideMenu() {
        trackState(GlobalSpec.MenuScreen().name)
    }

    fun trackActivityFeed() {
        trackState(ActivitySpec.ActivityScreen().name)
    }

    fun trackCards() {
        trackState(AccountsAndCardsSpec.CardsScreen().name)
    }

    fun trackWallet() {
        trackState(WalletSpec.WalletScreen().name)
    }

    fun trackAccountsScreen() {
        trackState(AccountsAndCardsSpec.AccountsScreen().name)
    }

    fun trackAddCardAlert() {
        trackState(LinkCardSpec.CardsAddCardModal().name)
    }

    fun trackTransferFunds() {
        trackState(TransferSpec.WalletTransferModal().name)
    }

    fun trackDonateFunds() {
        trackState(DonationSpec.WalletDonateModal().name)
    }

    open fun trackAddBank() {
        trackState(LinkBankAccountSpec.BankAccountsAddAccountModal().name)
    }

    open fun trackAddPaypal() {
        trackState(LinkPayPalSpec.PaypalAccountsAddAccountModal().name)
    }

    /**
     * trackAddVenmo and trackConnectVenmo send the same VenmoAccountsConnectVenmoModal name, so
     * the two cannot be told apart in the recorded data.
     */
    open fun trackAddVenmo() {
        trackState(VenmoSpec.VenmoAccountsConnectVenmoModal().name)
    }

    fun trackManageCard() {
        trackState(AccountsAndCardsSpec.CardsManageCard().name)
    }

    fun trackConnectVenmo() {
        trackState(VenmoSpec.VenmoAccountsConnectVenmoModal().name)
    }

    fun trackWhatIsVenmo() {
        trackState(VenmoSpec.VenmoAccountsWhatIsVenmoModal().name)
    }

    /**
     * This is the single path out of this class, so every event here is sent as a Screen view
     * rather than as a named event with attributes.
     */
    private fun trackState(state: String) {
        track(Screen(state))
    }
}
