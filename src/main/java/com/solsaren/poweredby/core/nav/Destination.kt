/*
 * Models navigation targets as a sealed hierarchy, so a `when` over Destination can be checked for
 * exhaustiveness. Targets that need no input are singleton objects. Targets that need input are
 * data classes, which compare by their arguments. Those arguments are either typed models or a
 * nullable Bundle passed through as is. ClearUpTo holds a second Destination, so one value can
 * pair a clear step with a follow-up target.
 */
package com.solsaren.poweredby.core.nav

import android.os.Bundle
import android.os.Parcelable

import com.solsaren.poweredby.ui.alerts.AlertModalData
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessData

import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.analytics.BookingCancellationTrackingSource
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedFilterBar

sealed class Destination {
    /**
     * Defaults to null, and none of the cases declared here override it, so every case shown
     * yields null unless a subclass adds its own Bundle.
     */
    open fun toBundle(): Bundle? = null

    /**
     * The action may be null, and isLaunch defaults to false, so callers that omit it get the
     * non-launch variant.
     */
    data class DeepLink(val action: UrlAction?, val isLaunch: Boolean = false) : Destination()

    /**
     * Kept separate from AccountSummary so a handler can tell the launch path apart, even though
     * neither adds data to distinguish them.
     */
    object LaunchAccountSummary : Destination()
    data class AccountSummary(val headerDetail: String? = null) : Destination()

    object OfferFeed : Destination()

    data class OfferRestrictions(val inlineOffer: SectionContentItem.ContentFeedItemInlineOffer) :
        Destination()

    /**
     * Only the search term has a default, so the feed action must always be supplied.
     */
    data class OffersSearch(
        val searchTerm: String? = null,
        val feedDeepLinkAction: DeepLinkAction.FeedNavigation
    ) : Destination()

    data class SearchEdit(val deepLinkAction: DeepLinkAction.SearchEdit) : Destination()

    data class FeedFilter(
        val filters: List<ContentFeedFilterBar.Selector>,
        val feedDeepLinkAction: DeepLinkAction.FeedNavigation
    ) : Destination()

    /**
     * Has the same payload as OffersMap; the two differ only by case, so any handler must match
     * them separately.
     */
    data class LaunchOffersMap(val feedDeepLinkAction: DeepLinkAction.FeedNavigation) : Destination()
    data class OffersMap(val feedDeepLinkAction: DeepLinkAction.FeedNavigation) : Destination()

    data class ContentFeed(val action: DeepLinkAction.FeedNavigation.ContentFeed) : Destination()
    data class CategoryOffers(
        val categoryId: String,
        val location: Location?
    ) : Destination()

    data class CardLink(
        val linkContext: CardLinkContext,
        val isAddAnotherCard: Boolean = false
    ) : Destination()

    data class CardLinkSuccess(val linkCardSuccessData: LinkCardSuccessData) : Destination()
    object WelcomeOffer : Destination()
    data class EducationalAlert(val alertId: String) : Destination()

    /**
     * Accepts any Parcelable, so the compiler does not constrain which error model is passed here.
     */
    data class ErrorModal(val errorAlertData: Parcelable) : Destination()
    data class BonusModal(val sectionId: String, val bonus: SectionContentItem.ContentFeedItemBonus) : Destination()

    data class AlertModal(val alertModalData: AlertModalData) : Destination()
    /**
     * Uses the same AlertModalData type as AlertModal, so the chosen case is the only thing that
     * separates the two.
     */
    data class CardSecurityModal(val alertModalData: AlertModalData) : Destination()

    // Travel
    data class Travel(val bundle: Bundle?) : Destination()
    object TravelLocation : Destination()
    object TravelCalendar : Destination()
    object TravelHotelResults : Destination()
    object TravelHotelResultsFromLeft : Destination()
    object TravelSortAndFilter : Destination()
    object TravelHotelDetails : Destination()
    object TravelHotelDetailsV2 : Destination()
    object TravelRateComparison : Destination()
    object TravelReviews : Destination()
    object TravelAvailableRooms : Destination()
    object TravelCreateWallet : Destination()
    object TravelBookingForm : Destination()
    object TravelBookingPolicy : Destination()
    data class TravelBookingCancellation(val trackingSource: BookingCancellationTrackingSource) : Destination()
    object TravelBookingConfirmation : Destination()
    object TravelBookingFees : Destination()
    object TravelRoomUnavailable : Destination()
    /**
     * Carries all four display strings explicitly, with no defaults, and the flag that says
     * whether dismissing should return to the booking form.
     */
    data class TravelPriceChange(
        val header: String,
        val title: String,
        val body: String,
        val button: String,
        val shouldPopToBookingFormWhenDismissed: Boolean
    ) : Destination()

    object TravelSelectPaymentMethod : Destination()

    object TravelSelectEmail : Destination()

    object TravelBooking : Destination()

    object TravelHotelConfirmationNumber : Destination()

    object TravelPropertyFullScreenMap : Destination()

    object Wallet : Destination()
    object Referral : Destination()
    object Activity : Destination()

    object PoweredBySettings : Destination()
    object LaunchCards : Destination()
    object Cards : Destination()
    object BoostEducationModal : Destination()

    // Profile
    object UserProfile : Destination()
    data class ReferralCode(val bundle: Bundle?) : Destination()
    data class ReferralEntries(val isCompleted: Boolean) : Destination()
    data class TravelReferrals(val bundle: Bundle?) : Destination()
    data class LandingDialog(val bundle: Bundle?) : Destination()
    object TermsAndPolicies : Destination()
    object IssueType : Destination()
    /**
     * Paired with IssueType as a separate object; ClearAccountAndRouting pairs with
     * AccountAndRouting the same way.
     */
    object ClearIssueType : Destination()
    object DynamicForm : Destination()
    object AddPayPalAccount : Destination()
    data class AccountAndRouting(val bundle: Bundle?) : Destination()
    object ClearAccountAndRouting : Destination()
    data class PersonalInformation(val bundle: Bundle?) : Destination()
    data class ConnectVenmoAccount(val bundle: Bundle?) : Destination()
    object WhatIsVenmo : Destination()
    /**
     * isFromTransfer has no default, unlike the Boolean flags on MyBookings, CardLink and
     * DeepLink, so every caller must state it.
     */
    data class Accounts(
        val bundle: Bundle?,
        val isFromTransfer: Boolean
    ) : Destination()
    data class BankLink(val bundle: Bundle?) : Destination()

    // Bookings
    data class MyBookings(val isFromDetails: Boolean = false) : Destination()
    /**
     * Has no default, unlike MyBookings.isFromDetails.
     */
    data class BookingDetails(val openedFromBookingForm: Boolean) : Destination()

    object SideMenu : Destination()
    object DebugSettings : Destination()
    object DonateModal : Destination()

    // Transfer
    object TransferModal : Destination()

    object EditUser : Destination()
    object ChangePhoneNumber : Destination()

    data class InterstitialCashBackDeposit(val bundle: Bundle?) : Destination()
    data class InterstitialAlertModal(val bundle: Bundle?) : Destination()
    data class InterstitialBonus(val bundle: Bundle?) : Destination()
    data class TutorialBonus(val bundle: Bundle?) : Destination()

    /**
     * nextDestination is itself a Destination, so it can nest another ClearUpTo; a null value
     * means no follow-up target is carried.
     */
    data class ClearUpTo(
        val clearUpToDestination: ClearUpToDestination,
        val nextDestination: Destination? = null
    ) : Destination()

    object OfferInterstitials : Destination()
}
