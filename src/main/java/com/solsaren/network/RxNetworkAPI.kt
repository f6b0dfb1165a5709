package com.solsaren.network

import android.graphics.Bitmap
import com.solsaren.network.apollo.SignupWithPhoneResponse
import com.solsaren.network.partialresponses.SearchPropertiesPartialResponse
import dosh.core.Location
import dosh.core.TravelPriceDisplayType
import dosh.core.TravelSortByType
import dosh.core.model.Account
import dosh.core.model.Activity
import dosh.core.model.Affiliate
import dosh.core.model.AppConfigurationResponse
import dosh.core.model.AppOpenInterstitial
import dosh.core.model.Card
import dosh.core.model.CardLinkBonus
import dosh.core.model.CfsStatus
import dosh.core.model.Charity
import dosh.core.model.ConfigurationResponse
import dosh.core.model.CreateAccountResponse
import dosh.core.model.DelinkAccountResponse
import dosh.core.model.HomeStatus
import dosh.core.model.PersonalInformation
import dosh.core.model.ProfileForPlaidAuth
import dosh.core.model.Referral
import dosh.core.model.ReferralProgram
import dosh.core.model.SearchCharitiesResult
import dosh.core.model.SearchLocationSegment
import dosh.core.model.ShareLinkFeature
import dosh.core.model.Toast
import dosh.core.model.TransactionStatus
import dosh.core.model.TransferUpdate
import dosh.core.model.UnreadMessagesUpdate
import dosh.core.model.events.ShowSuccessMessage
import dosh.core.model.feed.Venue
import dosh.core.model.travel.TravelBillingInfo
import dosh.core.model.travel.TravelBookPropertyResponse
import dosh.core.model.travel.TravelBookingList
import dosh.core.model.travel.TravelBookingRateAvailabilityResponse
import dosh.core.model.travel.TravelBookingRateType
import dosh.core.model.travel.TravelBookingResult
import dosh.core.model.travel.TravelBrandMessage
import dosh.core.model.travel.TravelFeaturedData
import dosh.core.model.travel.TravelFeaturedPropertyRate
import dosh.core.model.travel.TravelGuestInfo
import dosh.core.model.travel.TravelProperty
import dosh.core.model.travel.TravelPropertyAmenity
import dosh.core.model.travel.TravelPropertyRatePromoCodeResponse
import dosh.core.model.travel.TravelRatesForPropertyResponse
import dosh.core.model.user.AvatarUpdate
import dosh.core.model.user.EmailAddressesUpdate
import dosh.core.model.user.Phone
import dosh.core.model.user.ProfileNameUpdate
import dosh.core.model.user.UserInfo
import dosh.core.model.wallet.WalletInfo
import java.io.File
import rx.Completable
import rx.Single

/**
 * The annotation has no ReplaceWith, so the IDE offers no automatic replacement. Single and
 * Completable here come from the rx package, which is RxJava 1.x, not the io.reactivex types.
 */
@Deprecated("RxNetworkAPI is now deprecated in favor of a new Architecture")
interface RxNetworkAPI {

    /**
     * Performs a look up for user information
     *
     * @return a single with user information
     */
    val userInfo: Single<UserInfo>

    /**
     * Emits a single String value or an error.
     */
    val externalUserId: Single<String>

    /**
     * Resend email verification
     *
     * @param emailAddress to be used
     * @return single with user information
     */
    fun resendVerification(emailAddress: String): Single<Toast>

    /**
     * Verify phone to complete sign up flow
     *
     * @param token
     * @param code verification code
     * @return single with user token
     */
    fun verifyPhone(token: String, code: String): Single<String>

    /**
     * Complete sign up flow
     *
     * @param token
     * @param firstName
     * @param lastName
     * @param emailAddress
     * @param referralCode
     * @param referralLink
     * @return a single with user information
     */
    fun createAccount(
        token: String,
        firstName: String,
        lastName: String,
        emailAddress: String,
        referralCode: String?,
        referralLink: String?
    ): Single<CreateAccountResponse>

    /**
     * Get the wallet information.
     *
     * @param lastToken to start getting transactions items
     * @param pageSize of items to get
     * @param statusFilter statuses to retrieve
     * @return the wallet information
     */
    fun wallet(lastToken: String? = null, pageSize: Int = 0, statusFilter: List<TransactionStatus> = emptyList()): Single<WalletInfo>

    /**
     * Get the most recent activity items
     *
     * @param limit of items to get
     * @param cursor to start getting items from
     * @return list of activity items
     */
    fun getActivity(limit: Int, cursor: String): Single<Activity>

    /**
     * Get a list of all cards for the user
     *
     * @return the cards
     */
    val cards: Single<List<Card>>

    /**
     * Get the user's phone number
     */
    val phone: Single<Phone>

    /**
     * Perform a transfer of money to the account
     *
     * @param requestToken
     * @param account
     * @param amount
     */
    fun transfer(requestToken: String, account: Account, amount: Long): Single<TransferUpdate>

    /**
     * Perform a donation
     *
     * @param requestToken
     * @param charity to donate to
     * @param amount to be donated
     * @return the thank you message
     */
    fun donate(requestToken: String, charity: Charity, amount: Long): Single<String>

    /**
     * Updates the photo
     *
     * @param file to change
     * @return information about the new photo
     */
    fun updatePhoto(file: File): Single<AvatarUpdate>

    /**
     * Removes the photo
     */
    fun removePhoto(): Single<Toast>

    /**
     * Unlinks a user
     *
     * @param account the account to delink
     */
    fun deleteAccount(account: Account): Single<DelinkAccountResponse>

    /**
     * Updates the user name
     *
     * @param firstName
     * @param lastName
     * @return information about the updated profile name
     */
    fun updateUserName(firstName: String, lastName: String): Single<ProfileNameUpdate>

    /**
     * Adds a additional email address
     *
     * @param emailAddress
     */
    fun addEmail(emailAddress: String): Single<EmailAddressesUpdate>

    /**
     * Set the primary email
     *
     * @param emailAddress
     */
    fun setPrimaryEmail(emailAddress: String): Single<EmailAddressesUpdate>

    /**
     * Delete an additional email
     *
     * @param emailAddress
     */
    fun deleteEmail(emailAddress: String): Single<EmailAddressesUpdate>

    /**
     * Get featured charities
     *
     * @return a list of featured charities
     */
    val featuredCharities: Single<List<Charity>>

    /**
     * Get user configuration
     */
    val userConfiguration: Single<ConfigurationResponse>

    val unAuthedUserConfiguration: Single<ConfigurationResponse>

    fun appConfiguration(): Single<AppConfigurationResponse>

    /**
     * Update unread messages
     *
     * @param itemID
     */
    fun updateUnreadMessages(itemID: String): Single<UnreadMessagesUpdate>

    /**
     * Update location of user
     *
     * @param location
     */
    fun onLocationChanged(location: Location)

    /**
     * Search for charities
     *
     * @param criteria
     * @param lastToken
     * @param pageSize
     */
    fun searchCharities(criteria: String, lastToken: String?, pageSize: Int): Single<SearchCharitiesResult>

    /**
     * Completes with no value, or fails with an error.
     */
    fun registerDevice(deviceToken: String, model: String, osVersion: String): Completable

    val userProfileForPlaidAuth: Single<ProfileForPlaidAuth>

    val cardLinkBonus: Single<CardLinkBonus>

    /**
     * data is typed Any, so the compiler does not check what is passed for each ShareLinkFeature.
     */
    fun generateShareLink(feature: ShareLinkFeature, title: String, description: String, bitmap: Bitmap, data: Any): Single<String>

    fun generateBrandShareLink(brandID: String, name: String, cashBackDisplay: String, bitmap: Bitmap): Single<String>

    fun linkChildReferralToParent(code: String): Single<ShowSuccessMessage>


    /******************** Hotels Section ****************************/
    /**
     * search Venues
     */
    fun getVenues(search: String, categories: List<String>, location: Location, endPoint: Endpoint): Single<List<Venue>>


    /*********************** Search Location for Travel *******************/
    /**
     * Search Property By Location
     */
    fun searchLocationForTravel(
        endPoint: Endpoint,
        text: String
    ): Single<List<SearchLocationSegment>>

    /**
     * Search Properties
     */
    fun searchProperties(
        endPoint: Endpoint,
        searchSessionId: String,
        location: Location,
        checkIn: String,
        checkOut: String,
        adults: Int,
        children: Int,
        sortBy: TravelSortByType,
        rating: Int?,
        amenities: List<TravelPropertyAmenity>,
        name: String,
        affiliate: Affiliate

    ): Single<SearchPropertiesPartialResponse>

    /**
     *  Search rates for property
     */
    fun searchRatesForProperty(
        searchSessionId: String,
        propertyId: String,
        endPoint: Endpoint
    ): Single<TravelRatesForPropertyResponse>

    /**
     *  Search rates for property
     */
    fun searchRatesForPropertyForSearchCriteria(
        propertyId: String,
        checkIn: String,
        checkOut: String,
        adults: Int,
        children: Int,
        affiliate: Affiliate,
        endPoint: Endpoint
    ): Single<TravelRatesForPropertyResponse>


    /**
     *  Search property rates
     */
    fun searchPropertyRates(
        endPoint: Endpoint,
        searchSessionId: String,
        priceDisplayType: TravelPriceDisplayType
    ): Single<List<TravelFeaturedPropertyRate>>


    /**
     * Unlike most travel calls, this takes no searchSessionId.
     */
    fun getPropertyDetails(propertyId: String, endPoint: Endpoint)
            : Single<TravelProperty>

    /******************** Hotels Section ****************************/

    /**
     * get featured travel sections
     */
    fun getFeaturedTravelSections(
        endpoint: Endpoint,
        affiliate: Affiliate
    ): Single<TravelFeaturedData>

    /**
     * get travel message
     */
    fun getTravelMessage(
        endPoint: Endpoint
    ): Single<TravelBrandMessage>

    /**
     * Emits a single Boolean rather than completing without a value.
     */
    fun activateExperiment(
        features: List<String>,
        endPoint: Endpoint
    ): Single<Boolean>

    /**
     * The searchSessionId, propertyId, rateId and financialTerm arguments match those passed to
     * checkBookingRateAvailability and bookProperty.
     */
    fun checkPropertyRatePromoCode(
        searchSessionId: String,
        propertyId: String,
        rateId: String,
        financialTerm: String,
        promoCode: String
    ): Single<TravelPropertyRatePromoCodeResponse>

    fun checkBookingRateAvailability(
        searchSessionId: String,
        propertyId: String,
        rateId: String,
        financialTerm: String,
        rateType: TravelBookingRateType
    ): Single<TravelBookingRateAvailabilityResponse>

    /**
     * bookProperty returns the same response type as checkBookingStatus.
     */
    fun bookProperty(
        requestToken: String,
        rateId: String,
        financialTerm: String,
        searchSessionId: String,
        propertyId: String,
        billingInfo: TravelBillingInfo,
        guestInfo: TravelGuestInfo,
        emailAddress: String,
        rateType: TravelBookingRateType
    ): Single<TravelBookPropertyResponse>

    fun checkBookingStatus(statusPollingToken: String): Single<TravelBookPropertyResponse>

    /**
     * As with wallet, the null default for from applies only when the call goes through this
     * interface.
     */
    fun getBookings(from: String? = null): Single<List<TravelBookingList>>

    fun getBooking(bookingId: String): Single<TravelBookingResult>

    fun generateTravelShareLink(bookingId: String, cashBackDisplay: String, city: String, bitmap: Bitmap): Single<String>

    /**
     * As with getActivity, cursor is non-null even for the first page.
     */
    fun getCompletedReferrals(limit: Int, cursor: String): Single<Referral.Completed>

    fun getPendingReferrals(limit: Int, cursor: String): Single<Referral.Pending>

    fun getAppOpenInterstitialList(endPoint: Endpoint): Single<List<AppOpenInterstitial>>

    fun activateSlideToRevealOffer(itemID: String, endPoint: Endpoint): Single<Boolean>

    /**
     * The response type comes from the apollo package, not from dosh.core.model.
     */
    fun initiateSignUp(phoneNumber: String): Single<SignupWithPhoneResponse>

    /**
     * Completes with no value, or fails with an error.
     */
    fun storeSignUpUserEmail(emailAddress: String): Completable

    /**
     * Get the referral program of the user
     */
    val referralProgram: Single<ReferralProgram>

    val cfsBankWidgetHtml: Single<String>

    fun verifyUserCFS(personalInformation: PersonalInformation): Single<CfsStatus>

    fun getcfsStatus(): Single<CfsStatus>

    val homeStatus: Single<HomeStatus>
}
