/*
 * Groups the app's fixed values into nested singleton objects: stored keys, deep-link schemes,
 * hosts and parameter names, travel search limits and defaults, request codes, web addresses and
 * UI timings. Callers read them as, for example, Constants.Travel.MAX_DAYS_PER_STAY, with no
 * Constants instance. Most members are const val, which Kotlin inlines into every place that uses
 * them, so a changed value only reaches code that is compiled again against it. Members that hold
 * enum entries, a list or a Currency object are plain val, because const accepts only primitives
 * and String.
 */
package dosh.core

class Constants {

    object General {
        /**
         * This is in milliseconds: 2750 ms is 2.75 seconds.
         */
        const val TOAST_DEFAULT_DURATION_MS = 2750
    }

    /**
     * The booking timeout below is 1000L * 120 = 120000 ms, and the Long literal keeps the product
     * a Long. DEFAULT_SORT_BY and DEFAULT_PRICE_DISPLAY hold enum entries, so they cannot be
     * const.
     */
    object Travel {

        // Preferences
        const val AFFILIATE_URI = "travel_affiliate_uri"
        /**
         * Each string here is a lookup key, not shown text. If one is changed, entries saved under
         * the old string no longer match it.
         */
        const val AFFILIATE_URI_TIMESTAMP = "travel_affiliate_uri_timestamp"
        const val BILLING_INFOS_PREF = "travel_billing_infos_pref"
        const val PRICE_DISPLAY_PREF = "travel_price_display_pref"
        const val RECENT_LOCATIONS_PREF = "travel_recent_locations_pref"
        const val RECENTLY_VIEWED_HOTELS_PREF = "travel_recently_viewed_hotels_pref"
        const val SEARCH_CRITERIA_PREF = "travel_search_criteria_pref"
        const val PROMO_SHOWN = "travel_promo_shown_pref"

        // Deep Links
        const val DEEP_LINK_FALLBACK_CHECK_IN_DATES_FROM_NOW = 14
        /**
         * With check-in 14 days from now, check-out at 15 days makes a one-night fallback stay two
         * weeks ahead.
         */
        const val DEEP_LINK_FALLBACK_CHECK_OUT_DATES_FROM_NOW = 15

        // Sort by
        val DEFAULT_SORT_BY: TravelSortByType = TravelSortByType.MOST_CASH_BACK

        // Price display
        val DEFAULT_PRICE_DISPLAY: TravelPriceDisplayType =
            TravelPriceDisplayType.PRICE_PER_NIGHT

        // Criteria
        const val DEFAULT_ADULTS_COUNT = 2
        /**
         * The defaults of 2 adults and 0 children use 2 of the 4 places in MAX_OCCUPANTS_COUNT.
         * With minimums of 1 adult and 0 children, the smallest party is a single adult.
         */
        const val MIN_ADULTS_COUNT = 1
        const val MAX_OCCUPANTS_COUNT = 4
        const val DEFAULT_CHILD_COUNT = 0
        const val MIN_CHILD_COUNT = 0
        const val DEFAULT_ROOM_COUNT = 1
        const val DEFAULT_RATING_FILTER = 2
        /**
         * Both limits count whole days: 330 for how far ahead a date may lie, and 28 for the
         * length of one stay.
         */
        const val MAX_DAYS_FROM_TODAY = 330
        const val MAX_DAYS_PER_STAY = 28

        // Reviews
        const val REVIEWS_BASE_URL = "https://www.tripadvisor.com/WidgetEmbed-cdspropertydetail"

        // Misc constants
        const val LOCATION_ID_PARAM = "locationId"
        const val PARTNER_ID_PARAM = "partnerId"
        const val MAX_RECENT_LOCATIONS_COUNT = 10
        const val MAX_RECENTLY_VIEWED_HOTELS_COUNT = 10
        const val MAX_VISIBLE_ROOMS_SIMPLE_RATE_PLAN = 2

        // Booking
        const val BOOKING_TIMEOUT_MILLISECONDS = 1000L * 120 // 120 seconds

        // URLs
        const val TRAVEL_TERMS_URL = "https://www.company.example/travel-terms"
    }

    /**
     * Android hands the request code back with each result, so the three values must stay distinct
     * for a handler to tell which request a result answers.
     */
    object RequestCodes {
        // Permissions
        const val REQUEST_WRITE_STORAGE_PERMISSIONS: Int = 434
        const val PERMISSIONS_REQUEST_READ_CONTACTS: Int = 978

        // Request codes
        const val REQUEST_CONTACTS = 6005
    }

    object Offers {
        /**
         * This is an Int with the value 0, while SHOWN_BUTTON_PROMO below is a String key, so the
         * two cannot be used in place of each other.
         */
        const val SHOWN_BUTTON_PROMO_COUNT: Int = 0

        const val SHOWN_BUTTON_PROMO: String = "button_promo"

        const val OFFERS_REVEALED = "offers_revealed"
        const val OFFERS_DISTANCE_MILES = 30

        const val OFFERS_PAGE_SIZE = 30
    }

    object System {
        const val CUSTOMER_SUPPORT_SUBMIT_TICKET_URL =
            "https://appsupport.company.example/portal/appsupport/home"
        const val PRIVACY_POLICY_URL = "https://www.company.example/privacy-policy"
        const val TERMS_OF_SERVICE_URL = "https://www.company.example/terms-of-service"
    }

    /**
     * Names and values differ here: SHARE_SOCIAL is social_tab and SHARE_MULTIPLIER is
     * cashback_multiplier. Search by value when tracing where a label comes from.
     */
    object BranchIO {
        const val BRANCH_IO_EVENT_FEATURE_SHARE_SOCIAL = "social_tab"
        const val BRANCH_IO_EVENT_FEATURE_SHARE_NOTIFICATION = "share_notification"
        const val BRANCH_IO_EVENT_FEATURE_SHARE_HOTEL = "share_hotel"
        const val BRANCH_IO_EVENT_FEATURE_SHARE_OFFER = "share_offer"
        const val BRANCH_IO_EVENT_FEATURE_SHARE_MULTIPLIER = "cashback_multiplier"
        const val CHANNEL_CLIPBOARD = "clipboard"

        const val BRANCH_IO_EVENT_SHARE_DOSH_STARTED = "share_dosh_started"
        const val BRANCH_IO_EVENT_SHARE_DOSH_COMPLETED = "share_dosh_completed"
        const val BRANCH_IO_EVENT_DOSH_OFFER_ID = "dosh_offer_id"
        const val BRANCH_IO_EVENT_DOSH_HOTEL_ID = "dosh_hotel_id"
        const val DOSH_IDENTITY = "dosh_identity"
        const val SHARE_URL = "dosh_share_url"
    }

    /**
     * SESSION_KEY uses a hyphen where the other keys use underscores, and string keys match only
     * when written exactly.
     */
    object GlobalPreferences {
        const val STATUSBAR_NOTIFICATIONS_ALLOWED = "statusbar_notifications_allowed"
        const val SESSION_KEY = "session-key"
        const val REFERRAL_LINK_PREF = "referral_link_pref"
        const val LOCATION_PERMISSION_GRANTED = "location_permission_granted"
        const val SEEN_CARDLINK_EXPERIMENT = "card_link_experiment"
    }

    object TutorialPreferences {
        const val FIRST_BOOKING = "first-booking"
    }

    object FCMPreferences {
        const val PREFERENCES_NAME = "fcm"
        const val FCM_TOKEN = "fcm_token"
        const val ANDROID = "android"
    }

    /**
     * DOMAIN and PATH_PARAM repeat the values in the AppsFlyer object further down, but they are
     * separate constants, so an edit to one does not carry over. The event and field names contain
     * spaces and capitals and must be spelled exactly.
     */
    object AppFlyers {
        const val DOMAIN = "company.onelink.example"
        const val PATH_PARAM = "af_dp"
        const val HOTEL_BOOKING_COMPLETED_EVENT = "Hotel Booking Completed"
        const val HOTEL_BOOKING_COMPLETED_HOTEL_NAME = "hotel name"
        const val HOTEL_BOOKING_COMPLETED_GUEST_EMAIL = "guest email"
        const val USER_ACTIVATED_EVENT = "User Activated"
        const val USER_ACTIVATED_COGNITO_ID = "cognito_id"
    }

    object OnBoarding {
        const val ERROR_VOIP = "##voip_number##"
    }

    /**
     * Each scheme is the bare name with no "://", which is the form android.net.Uri.getScheme
     * returns.
     */
    object DeepLinks {

        const val SCHEME_DOSH = "dosh"
        const val SCHEME_DOSH_INTERNAL = "dosh-internal"
        const val SCHEME_POWERED_BY = "poweredbydosh"
        const val SCHEME_GOOGLE_PLAY_MARKET = "market"

        /**
         * Several values differ from their names: OFFERS_MAP is offer_map, MARKET_DETAILS is
         * details, SDK_SETTINGS is settings, CONTENT_FEED is feed_screen and ONLINE is
         * online_offers. Only FEED_SEARCH uses a hyphen. Every value is distinct, so a host string
         * points to one constant.
         */
        object Host {
            const val OFFER_SUB_FEED = "offer_subfeed"
            const val OFFERS = "offers"
            const val OFFERS_SEARCH = "offers_search"
            const val OFFERS_MAP = "offer_map"
            const val SEARCH = "search"
            const val LOGIN = "login"
            const val SIGNUP = "signup"
            const val SEARCH_EDIT = "search_edit"
            const val CHARITY = "charity"
            const val FEED_SEARCH = "feed-search"
            const val SOCIAL = "social"
            const val ACCOUNT_SUMMARY = "account_summary"
            const val BRAND = "brand"
            const val LOCATION_PERMISSION = "location_permission"
            const val MARKET_DETAILS = "details"
            const val OFFER_INTERSTITIALS = "offer_interstitials"
            const val NO_OP = "no_op"
            const val SDK_CALLBACK = "sdk_callback"
            const val SDK_SETTINGS = "settings"
            const val TERMINATE = "terminate"
            const val CONTENT_FEED = "feed_screen"
            const val CARDS = "cards"
            const val WALLET = "wallet"
            const val OFFER_FEED = "offer_feed"
            const val REWARD_FEED = "reward_feed"
            const val ACTIVITY = "activity"
            const val OFFER_COLLECTION = "offer_collection"
            const val LINK_CARD = "link_card"
            const val BUTTON_OFFER = "button_offer"
            const val ONLINE = "online_offers"
            const val SHARE_SHEET = "share_sheet"
            const val BONUS_TUTORIAL = "bonus_tutorial"
            const val WELCOME_OFFER = "welcome_offer"
            const val EDUCATIONAL_ALERT = "educational_alert"
            const val TRAVEL = "travel"
            const val TRAVEL_PROPERTY = "travel_property"
            const val TRAVEL_SEARCH = "travel_search"
        }


        /**
         * Keys mix camelCase (brandId, offerId, propertyId) with snake_case (analytic_id,
         * min_stars, pub_ref), and the coordinates use lon and lat. Lookups such as
         * android.net.Uri.getQueryParameter are case-sensitive, so the casing must be kept.
         */
        object Parameter {
            const val DATA = "data"
            const val CONTEXT = "context"
            const val ANALYTIC_ID = "analytic_id"
            const val ID_KEY = "id"
            const val STATUS_KEY = "status"
            const val STATUS_SUCCESS = "success"
            const val BRAND_ID = "brandId"
            const val BRAND_NAME = "brandName"
            const val NAME = "name"
            const val IMAGE = "image"
            const val OFFER_ID = "offerId"
            const val LONGITUDE = "lon"
            const val LATITUDE = "lat"
            const val LOCATION_NAME = "location_name"
            const val CHECK_IN = "checkin"
            const val CHECK_OUT = "checkout"
            const val ADULTS = "adults"
            const val CHILDREN = "children"
            const val PROPERTY_ID = "propertyId"
            const val PROPERTY_NAME = "propertyName"
            const val TERM_PLACEHOLDER = "termPlaceholder"
            const val TERM = "term"
            const val LOGO = "logo"
            const val DETAIL = "detail"
            const val TOKEN = "token"
            const val SHARE_TEXT = "shareText"
            const val STYLE = "style"
            const val BASIC = "basic"
            const val SORT = "sort"
            const val ONBOARDING = "onboarding"
            const val MIN_STARS = "min_stars"
            const val BUTTON = "button"
            const val BONUS = "bonus"
            const val TITLE = "title"
            const val SUBTITLE = "subtitle"
            const val BTN_REF = "btn_ref"
            const val CITY = "city"
            const val PROPERTY_NAME_FILTER = "property_name_filter"
            const val CATEGORIES = "categories"
            const val LOCATION_PLACEHOLDER = "locationPlaceholder"
            const val LOCATION_ENABLED = "locationEnabled"
            const val PUB_REF = "pub_ref"
            const val URL = "url"
            const val BANNER = "banner"
        }


        /**
         * DEFAULT_SORT_BY in Travel is an enum entry, not one of these strings, so going from one
         * to the other needs its own mapping.
         */
        object Sort {
            const val CLOSEST_TO_LOCATION = "closest_to_location"
            const val MOST_CASH_BACK = "most_cash_back"
            const val PERCENT_CASH_BACK = "percent_cash_back"
            const val PRICE_HIGH_TO_LOW = "price_high_to_low"
            const val PRICE_LOW_TO_HIGH = "price_low_to_high"
        }
    }

    object SnackBar {
        const val DEFAULT_LENGTH = 1000
    }

    object Support {
        const val FALLBACK_URL = "https://appsupport.company.example/"
        const val FALLBACK_SUPPORT_TICKET_URL =
            "https://support.company.example/hc/en-us/requests/new"
    }

    object Donate {
        const val MIN_SEARCH_LENGTH = 2
    }

    object Card {
        /**
         * A CVV is 3 digits, except for the AMEX kind, which takes 4.
         */
        const val CVV_LENGTH_OTHER = 3
        const val CVV_LENGTH_AMEX = 4
    }

    object PlayStore {
        /**
         * The prefix ends at the id query parameter, so a package name is added straight after it
         * with no separator.
         */
        const val LISTING_PREFIX = "https://play.google.com/store/apps/details?id="
    }

    object Dosh {
        const val WEBSITE = "https://link.company.example"
    }

    object Feed {
        /**
         * The content ids end in _v1 and match only that exact string. SDK_SETTINGS_ID uses
         * hyphens, while the others use underscores or camelCase.
         */
        const val FAVORITES_CONTENT_ID = "ca_favorites_v1"
        const val LOCAL_OFFERS_CONTENT_ID = "ca_local_offers_v1"
        const val SDK_SETTINGS_ID = "sdk-settings"
        const val MAIN_FEED_SCREEN_ID = "main"
        const val NEW_WAYS_TO_EARN_SECTION_ID = "newWaysToEarn"
    }

    object AppsFlyer {
        const val APPS_FLYER_DEEP_HOST_NAME = "company.onelink.example"
        const val APPS_FLYER_DEEP_LINK_QUERY_KEY = "af_dp"
    }

    object Api {
        /**
         * A List cannot be const, so this is a val. Each entry is "sha256/" followed by a base64
         * digest, the form of a certificate public-key pin, and any edit must keep that form
         * exactly.
         */
        val AMAZON_ROOT_CERTIFICATE_AUTHORITIES: List<String> = listOf(
            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
            "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
            "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
            "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
            "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
        )
    }

    object BrandInterstitial {
        const val SHOW_ACK_BUTTON_KEY = "dosh_ack_button"
    }

    object BrandFavorites {
        const val USER_HAS_FAVORITED = "user_has_favorited"
    }

    object Boost {
        const val USER_HAS_SEEN_BOOST_EDUCATION = "user_has_seen_boost_education"
    }

    object Tracking {
        /**
         * This is a fraction, so 0.5f means half, not 50. The 1000L window is one second.
         */
        const val VISIBILITY_PERCENTAGE = 0.5f
        const val MIN_TIME_WINDOW_MS = 1000L
    }

    object InlineLink {
        /**
         * All three use the dosh-inline scheme with a different host: policy, terms or
         * booking-conditions.
         */
        const val POLICY = "dosh-inline://policy"
        const val TERMS = "dosh-inline://terms"
        const val BOOKING_CONDITIONS = "dosh-inline://booking-conditions"
    }

    object Currency {
        /**
         * The name is fully qualified because, inside Constants, a bare Currency would resolve to
         * this nested object and not to the dosh.core.Currency class.
         */
        val USD = dosh.core.Currency("USD", "$")
    }
}
