/*
 * Turns an incoming deep-link URI into a DeepLinkAction. A parser is first chosen for the URI, and
 * then that parser builds the action. The companion's factory walks a fixed, ordered list of
 * singleton parser objects and picks the first whose ableToParse accepts the URI. If none accepts
 * it, factory falls back to NotHandledParser. Factory stores the URI in the chosen object's
 * mutable uri field, so every parser shares state through that field, and parseToAction must run
 * against the URI set by the latest factory call. Each parser reads its query parameters, applies
 * defaults or required-parameter checks, and returns a specific action or NotHandled. The offer
 * interstitials parser also hands an embedded URL back to the DeepLinkManager.
 */
package dosh.core.deeplink.parser

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dosh.core.Constants
import dosh.core.SupportedCallbacksManager
import dosh.core.TravelSortByType
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.extensions.getImage
import dosh.core.extensions.getLocation
import dosh.core.log.DoshLogger
import dosh.core.model.Image
import dosh.core.model.TrackingSource
import dosh.core.model.feed.Analytic
import dosh.core.model.brand.OfferInterstitials
import dosh.core.model.feed.ContentFeedScreen
import java.net.URLDecoder
import java.util.Locale

/**
 * Every subclass is an object, so there is exactly one instance of each parser, and the same
 * instance is reused for every URI with its host.
 */
sealed class DeepLinkActionParser {

    /**
     * Written only by factory just before the parser is returned, and kept until the next factory
     * call picks this same parser. While it is null, most parsers return null through uri?.let.
     */
    var uri: Uri? = null

    /**
     * Compared with Uri.host by plain string equality, so matching is case-sensitive and ignores
     * the scheme.
     */
    protected abstract val host: String

    open fun ableToParse(uri: Uri): Boolean = uri.host == host

    /**
     * Reads the uri set by factory rather than taking one as an argument. Among the parsers here,
     * only OfferInterstitialsParser uses deepLinkManager.
     */
    abstract fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction?

    object ActivityParser : DeepLinkActionParser() {

        override val host: String
            get() = "activity"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Activity? {
            return uri?.let { DeepLinkAction.Activity(rawAction = it.toString()) }
        }
    }

    object TravelParser : DeepLinkActionParser() {

        override val host: String
            get() = "travel"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Travel? {
            return uri?.let { DeepLinkAction.Travel(rawAction = it.toString()) }
        }
    }

    object TravelSearchParser : DeepLinkActionParser() {

        override val host: String
            get() = "travel_search"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                // A missing parameter becomes an empty string rather than null, and none of these
                // values is checked or converted to a number here. The one exception is
                // propertyNameFilter, which stays null when absent.
                val city = it.getQueryParameter("city") ?: ""
                val lat = it.getQueryParameter("lat") ?: ""
                val lon = it.getQueryParameter("lon") ?: ""
                val checkIn = it.getQueryParameter("checkin") ?: ""
                val checkOut = it.getQueryParameter("checkout") ?: ""
                val adults = it.getQueryParameter("adults") ?: ""
                val children = it.getQueryParameter("children") ?: ""
                val propertyNameFilter = it.getQueryParameter("property_name_filter")
                // A value outside 1..5, for example "0" or "7", falls back to 2, as does a missing
                // parameter. A non-numeric value such as "abc" also falls back to 2.
                val minStars = it.getQueryParameter("min_stars")?.toIntOrNull()?.takeIf { stars ->
                    stars in 1..5
                } ?: 2
                // The value is lowercased with the default locale before matching, so
                // "PRICE_LOW_TO_HIGH" maps to PRICE_LOW_TO_HIGH. An unknown value such as "rating"
                // and a missing parameter both end at DEFAULT_SORT_BY.
                val sortBy =
                    it.getQueryParameter("sort")?.lowercase(Locale.getDefault())?.let { sort ->
                        when (sort) {
                            "price_low_to_high" -> TravelSortByType.PRICE_LOW_TO_HIGH
                            "price_high_to_low" -> TravelSortByType.PRICE_HIGH_TO_LOW
                            "most_cash_back" -> TravelSortByType.MOST_CASH_BACK
                            "percent_cash_back" -> TravelSortByType.PERCENT_CASH_BACK
                            "closest_to_location" -> TravelSortByType.CLOSEST_TO_LOCATION
                            else -> Constants.Travel.DEFAULT_SORT_BY
                        }
                    } ?: Constants.Travel.DEFAULT_SORT_BY

                DeepLinkAction.TravelSearch(
                    rawAction = it.toString(),
                    city = city,
                    lat = lat,
                    lon = lon,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    adults = adults,
                    children = children,
                    propertyNameFilter = propertyNameFilter,
                    minStars = minStars,
                    sort = sortBy
                )
            }
        }
    }

    object TravelPropertyParser : DeepLinkActionParser() {

        override val host: String
            get() = "travel_property"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val propertyId = it.getQueryParameter("propertyId") ?: ""
                val propertyName = it.getQueryParameter("propertyName") ?: ""
                val city = it.getQueryParameter("city") ?: ""
                val lat = it.getQueryParameter("lat") ?: ""
                val lon = it.getQueryParameter("lon") ?: ""
                val checkIn = it.getQueryParameter("checkin") ?: ""
                val checkOut = it.getQueryParameter("checkout") ?: ""
                val adults = it.getQueryParameter("adults") ?: ""
                val children = it.getQueryParameter("children") ?: ""
                // String.toBoolean is true only for "true" in any letter case. So onboarding=TRUE
                // gives ONBOARDING, while onboarding=1, onboarding=yes or no parameter at all give
                // DEEP_LINK.
                val source: TrackingSource =
                    if (it.getQueryParameter("onboarding")?.toBoolean() == true) {
                        TrackingSource.ONBOARDING
                    } else {
                        TrackingSource.DEEP_LINK
                    }
                DeepLinkAction.TravelProperty(
                    rawAction = it.toString(),
                    propertyId = propertyId,
                    propertyName = propertyName,
                    city = city,
                    lat = lat,
                    lon = lon,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    adults = adults,
                    children = children,
                    source = source
                )
            }
        }
    }

    object BrandParser : DeepLinkActionParser() {

        override val host: String
            get() = "brand"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                // The id parameter is required: without it the link becomes NotHandled. Name, logo
                // and banner are optional and may be null.
                val id = uri?.getQueryParameter("id")
                if (id != null) {
                    val name = uri?.getQueryParameter("name")
                    val logo = uri?.getQueryParameter("logo")
                    val banner = uri?.getQueryParameter("banner")

                    val location = it.getLocation()

                    // The inner let rebinds it to the same uri, so rawAction is the full link
                    // text.
                    uri?.let { DeepLinkAction.FeedNavigation.BrandOffers(
                        rawAction = it.toString(),
                        brandId = id,
                        name = name,
                        icon = logo,
                        banner = banner,
                        location = location
                    ) }
                } else DeepLinkAction.NotHandled(rawAction = uri?.toString() ?: "")
            }
        }
    }

    object WalletParser : DeepLinkActionParser() {

        override val host: String
            get() = "wallet"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Wallet? {
            return uri?.let { DeepLinkAction.Wallet(rawAction = it.toString()) }
        }
    }

    object OffersParser : DeepLinkActionParser() {

        override val host: String
            get() = "offers"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Offers? {
            return uri?.let { DeepLinkAction.Offers(rawAction = it.toString()) }
        }
    }

    object SocialParser : DeepLinkActionParser() {

        override val host: String
            get() = "social"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Social? {
            return uri?.let { DeepLinkAction.Social(rawAction = it.toString()) }
        }
    }

    object CardsParser : DeepLinkActionParser() {

        override val host: String
            get() = "cards"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Cards? {
            return uri?.let { DeepLinkAction.Cards(rawAction = it.toString()) }
        }
    }

    object LinkCardParser : DeepLinkActionParser() {

        override val host: String
            get() = "link_card"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.LinkCards? {
            return uri?.let { DeepLinkAction.LinkCards(rawAction = it.toString()) }
        }
    }

    object CharityParser : DeepLinkActionParser() {

        override val host: String
            get() = "charity"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.DonateCharity? {
            return uri?.let {
                // Success is true only when status is exactly "success". "SUCCESS", any other
                // value or a missing parameter give false, but a DonateCharity action is still
                // returned.
                val status = uri?.getQueryParameter("status") == "success"
                DeepLinkAction.DonateCharity(success = status, rawAction = it.toString())
            }
        }
    }

    object OffersSearchParser : DeepLinkActionParser() {

        // Also accepts the shorter "search" host.
        override fun ableToParse(uri: Uri): Boolean {
            return uri.host == host || uri.host == "search"
        }

        override val host: String
            get() = "offers_search"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val term = uri?.getQueryParameter("term")
                val lat = uri?.getQueryParameter("lat")
                val lon = uri?.getQueryParameter("lon")
                val name = uri?.getQueryParameter("location_name")

                val data = DeepLinkAction.OffersSearch.Data(term, lat, lon, name)
                DeepLinkAction.OffersSearch(
                    data = data,
                    feedNavigation = DeepLinkAction.FeedNavigation.MAIN_FEED,
                    rawAction = it.toString()
                )
            }
        }
    }

    object OfferFeedParser : DeepLinkActionParser() {

        override val host: String
            get() = "offer_feed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let { DeepLinkAction.OfferFeed(rawAction = it.toString()) }
        }
    }

    object RewardFeedParser : DeepLinkActionParser() {

        override val host: String
            get() = "reward_feed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            // Produces the same OfferFeed action as OfferFeedParser, and only the raw link
            // differs.
            return uri?.let { DeepLinkAction.OfferFeed(rawAction = it.toString()) }
        }
    }

    object OfferSubFeedParser : DeepLinkActionParser() {

        override val host: String
            get() = "offer_subfeed"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                val title = it.getQueryParameter("name")
                val location = it.getLocation()
                // Both id and name must be present; if either is missing, the whole link is
                // NotHandled even though location was already read.
                if (id != null && title != null) {
                    DeepLinkAction.FeedNavigation.OfferSubFeed(
                        id = id,
                        name = title,
                        rawAction = it.toString(),
                        location = location
                    )
                } else {
                    DeepLinkAction.NotHandled(rawAction = it.toString())
                }
            }
        }
    }

    object OffersMapParser : DeepLinkActionParser() {

        override val host: String
            get() = "offer_map"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val title = it.getQueryParameter("title")
                // The list is split on commas with no trimming. "food,gas" gives ["food", "gas"],
                // while "food, gas" gives ["food", " gas"] with a leading space on the second
                // entry.
                val categories: List<String>? = it.getQueryParameter("categories")?.split(",")
                val location = it.getLocation()
                val mapData = DeepLinkAction.OffersMap(
                    rawAction = it.toString(),
                    title = title,
                    categories = categories,
                    null,
                    location = location,
                    feedNavigation = DeepLinkAction.FeedNavigation.MAIN_FEED
                )
                mapData
            }
        }
    }

    object OfferCollectionParser : DeepLinkActionParser() {

        override val host: String
            get() = "offer_collection"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = it.getQueryParameter("id")
                val title = it.getQueryParameter("title")
                val detail = it.getQueryParameter("detail")
                val image = it.getImage()
                val location = it.getLocation()
                // Only id is required. Title, detail, image and location may all be null in the
                // resulting CollectionFeed.
                if (id != null) {
                    DeepLinkAction.FeedNavigation.CollectionFeed(
                        id = id,
                        title = title,
                        detail = detail,
                        image = image,
                        rawAction = it.toString(),
                        location = location
                    )
                } else {
                    DeepLinkAction.NotHandled(rawAction = it.toString())
                }
            }
        }
    }

    object SignUpParser : DeepLinkActionParser() {

        override val host: String
            get() = "signup"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Signup? {
            return uri?.let { DeepLinkAction.Signup(rawAction = it.toString()) }
        }
    }

    object NotHandledParser : DeepLinkActionParser() {

        /**
         * Never matches, so the factory loop always skips this entry. The parser is reached only
         * through factory's fallback after every other parser has declined.
         */
        override fun ableToParse(uri: Uri): Boolean = false

        override val host: String
            get() = ""

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let { DeepLinkAction.NotHandled(rawAction = it.toString()) }
        }
    }

    object BonusTutorialParser : DeepLinkActionParser() {

        override val host: String
            get() = "bonus_tutorial"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val bonus = uri?.getQueryParameter("bonus")

            // The bonus value is passed through as a string without checks. A link without it is
            // NotHandled.
            return if (bonus == null) {
                uri?.let { DeepLinkAction.NotHandled(rawAction = it.toString()) }
            } else {
                uri?.let { DeepLinkAction.BonusTutorial(rawAction = it.toString(), bonus = bonus) }
            }
        }
    }

    object ShareSheetParser : DeepLinkActionParser() {

        override val host: String
            get() = "share_sheet"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction {
            val data = uri?.getQueryParameter("shareText")
            return if (uri?.scheme == "dosh-internal" && data != null) {
                DeepLinkAction.ShareSheet(rawAction = uri.toString(), shareText = data)
            } else {
                DeepLinkAction.NotHandled(rawAction = uri.toString())
            }
        }
    }

    object SDKCallbackParser : DeepLinkActionParser() {

        override val host: String
            get() = "sdk_callback"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            val name = uri?.getQueryParameter("name")
            val context = uri?.getQueryParameter("context")

            return uri?.let {
                // All three conditions must hold: internal scheme, a present name, and
                // SupportedCallbacksManager accepting that name. The context parameter is optional
                // and passed through as is, possibly null.
                if (it.scheme == "dosh-internal" && name != null &&
                    SupportedCallbacksManager.isSdkCallbackSupported(name)
                ) {
                    DeepLinkAction.SDKCallback(name = name, context = context, rawAction = it.toString())
                } else {
                    DeepLinkAction.NotHandled(rawAction = it.toString())
                }
            }
        }
    }

    object WelcomeOfferParser : DeepLinkActionParser() {

        override val host: String
            get() = "welcome_offer"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.WelcomeOffer? {
            return uri?.let {
                // getQueryParameter already percent-decodes the value, and URLDecoder then decodes
                // it a second time, which also turns '+' into a space. For example,
                // title=Hello%2BWorld becomes "Hello+World" and then "Hello World". A missing
                // parameter decodes to an empty string.
                val title = URLDecoder.decode(it.getQueryParameter("title") ?: "", "UTF-8")
                val subtitle = URLDecoder.decode(it.getQueryParameter("subtitle") ?: "", "UTF-8")
                val button = URLDecoder.decode(it.getQueryParameter("button") ?: "", "UTF-8")

                DeepLinkAction.WelcomeOffer(
                    rawAction = it.toString(),
                    title = title,
                    subtitle = subtitle,
                    button = button
                )
            }
        }
    }

    object AccountSummaryParser : DeepLinkActionParser() {

        override val host: String
            get() = "account_summary"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.AccountSummary? {
            return uri?.let {
                // Same double decoding as in WelcomeOfferParser. A '%' left over after the first
                // decoding that does not start a valid escape makes URLDecoder throw, and nothing
                // here catches it.
                val detail = URLDecoder.decode(it.getQueryParameter("detail") ?: "", "UTF-8")
                DeepLinkAction.AccountSummary(it.toString(), detail)
            }
        }
    }

    object WebLinkParser : DeepLinkActionParser() {

        // Web links on these authorities are not opened as plain web links.
        private val AUTHORITIES_EXCEPTIONS = listOf("app.onelink.example")

        override val host: String
            get() = ""

        override fun ableToParse(uri: Uri): Boolean {
            return uri.scheme == "http" || uri.scheme == "https"
        }

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction {
            val url = uri.toString()
            return if (uri?.authority in AUTHORITIES_EXCEPTIONS) {
                DeepLinkAction.NotHandled(rawAction = url)
            } else {
                DeepLinkAction.WebLink(rawAction = url)
            }
        }
    }

    object LoginParser : DeepLinkActionParser() {

        override val host: String
            get() = "login"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Login {
            // Carries only the raw link text and reads no query parameters. The same holds for
            // TerminateParser, NoOp and GooglePlayMarket below.
            return DeepLinkAction.Login(rawAction = uri.toString())
        }
    }

    object TerminateParser : DeepLinkActionParser() {

        override val host: String
            get() = "terminate"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.Terminate {
            return DeepLinkAction.Terminate(rawAction = uri.toString())
        }
    }

    object NoOp : DeepLinkActionParser() {

        override val host: String
            get() = "no_op"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.NoOp {
            return DeepLinkAction.NoOp(uri.toString())
        }
    }

    object GooglePlayMarket : DeepLinkActionParser() {

        override val host: String
            get() = "details"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction.GooglePlayMarket {
            return DeepLinkAction.GooglePlayMarket(rawAction = uri.toString())
        }
    }

    object EducationalAlert : DeepLinkActionParser() {

        override val host: String
            get() = "educational_alert"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val bonus = uri?.getQueryParameter("id")

                // The id parameter is required, and its value is passed as the alert id without
                // checks.
                if (bonus != null) {
                    DeepLinkAction.EducationalAlert(rawAction = it.toString(), id = bonus)
                } else {
                    DeepLinkAction.NotHandled(rawAction = it.toString())
                }
            }
        }
    }

    object ContentFeedParser : DeepLinkActionParser() {

        override val host: String
            get() = "feed_screen"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                val id = uri?.getQueryParameter("id")
                val title = uri?.getQueryParameter("title")
                // Unlike the other parsers, this one also rejects blank values, so id=%20 or an
                // empty title gives NotHandled. After this check both values are known to be
                // non-null Strings.
                if (id.isNullOrBlank() || title.isNullOrBlank()) {
                    DeepLinkAction.NotHandled(it.toString())
                } else {
                    DeepLinkAction.FeedNavigation.ContentFeed(
                        rawAction = it.toString(),
                        id = id,
                        header = parseHeader(it, title),
                        location = it.getLocation()
                    )
                }
            }
        }

        /**
         * The style parameter picks the header type, and an unknown or missing style falls back to
         * Basic. In the logo style, the banner image is scaled with FILL and the logo with FIT. In
         * the banner style, image uses FILL.
         */
        private fun parseHeader(uri: Uri, title: String) =
            when (uri.getQueryParameter("style")) {
                "basic" -> ContentFeedScreen.Header.Basic(title)
                "logo" -> {
                    val subtitle = uri.getQueryParameter("subtitle")
                    val banner = uri.getQueryParameter("banner")
                        ?.let { url -> Image(url, scalingMode = Image.ScalingMode.FILL) }
                    val logo = uri.getQueryParameter("logo")
                        ?.let { url -> Image(url, scalingMode = Image.ScalingMode.FIT) }
                    ContentFeedScreen.Header.Logo(title, subtitle, banner, logo, null)
                }
                "banner" -> {
                    val detail = uri.getQueryParameter("detail")
                    val image = uri.getQueryParameter("image")
                        ?.let { url -> Image(url, scalingMode = Image.ScalingMode.FILL) }
                    ContentFeedScreen.Header.Banner(title, detail, image)
                }
                else -> ContentFeedScreen.Header.Basic(title)
            }
    }

    object OfferInterstitialsParser : DeepLinkActionParser() {

        override val host: String
            get() = "offer_interstitials"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            // Every failure in this block is caught, logged and turned into NotHandled. That
            // covers a missing data parameter, invalid Base64, text that is not JSON, and a
            // missing logo or url member, because JsonObject.get returns null there and asString
            // then fails.
            return try {
                // The "data" parameter carries Base64-encoded JSON.
                val dataBase64: String? = uri?.getQueryParameter("data")
                val data = Base64.decode(dataBase64, Base64.DEFAULT).toString(charset = Charsets.UTF_8)

                val gson = Gson()
                val jsonData = gson.fromJson(data, JsonObject::class.java)

                // A TypeToken keeps the generic List<Analytic> type for Gson, which a plain class
                // literal would lose. A missing analytics member leaves analytics null instead of
                // failing.
                val analyticsType = object : TypeToken<List<Analytic>>() {}.type
                val analytics = jsonData.get("analytics")?.let {
                    gson.fromJson<List<Analytic>>(it, analyticsType)
                }
                val logo = jsonData.get("logo").asString
                // Gson returns null for a null JsonElement, so a missing "in" or "out" member
                // gives null here rather than an exception.
                val inData = gson.fromJson(jsonData.get("in"), OfferInterstitials.In::class.java)
                val out = gson.fromJson(jsonData.get("out"), OfferInterstitials.Out::class.java)
                val uriStr = jsonData.get("url").asString

                // The embedded url is parsed as a deep link in its own right. If it resolves to
                // NotHandled, the whole interstitial link is NotHandled. Otherwise the parsed
                // inner action becomes the redirect target shown after the interstitials.
                val innerDeepLinkAction = deepLinkManager.parse(uriStr)
                if (innerDeepLinkAction is DeepLinkAction.NotHandled) {
                    DeepLinkAction.NotHandled(rawAction = uri.toString())
                } else {
                    val interstitialsData = OfferInterstitials(inData, out)
                    DeepLinkAction.OfferInterstitials(
                        rawAction = uri.toString(),
                        analytics = analytics,
                        logo = logo,
                        offerInterstitials = interstitialsData,
                        redirectUrl = innerDeepLinkAction
                    )
                }
            } catch (e: Exception) {
                DoshLogger.e(TAG, "Error parsing OfferInterstitial", e)
                DeepLinkAction.NotHandled(rawAction = uri.toString())
            }
        }
    }

    object SDKSettingsParser : DeepLinkActionParser() {

        override val host: String
            get() = "settings"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction {
            // Ignores the uri entirely and always returns the same SDKSettings object, so it never
            // returns null.
            return DeepLinkAction.FeedNavigation.SDKSettings
        }
    }

    object SearchEditParser : DeepLinkActionParser() {

        override val host: String
            get() = "search_edit"

        override fun parseToAction(deepLinkManager: DeepLinkManager): DeepLinkAction? {
            return uri?.let {
                DeepLinkAction.SearchEdit(
                    rawAction = it.toString(),
                    termPlaceholder = uri?.getQueryParameter("termPlaceholder"),
                    locationEnabled = uri?.getQueryParameter("locationEnabled")?.toBoolean() ?: false,
                    locationPlaceholder = uri?.getQueryParameter("locationPlaceholder"),
                    feedNavigation = DeepLinkAction.FeedNavigation.MAIN_FEED
                )
            }
        }
    }

    companion object {

        /**
         * Tag passed to DoshLogger when offer interstitials parsing fails.
         */
        private const val TAG = "DeepLinkActionParser"

        /**
         * Order decides the result, because factory returns the first parser that accepts the URI.
         * WebLinkParser matches any http or https link, so it sits last; host-based parsers ahead
         * of it therefore win for matching hosts.
         */
        private val parsers: MutableList<DeepLinkActionParser> = mutableListOf(
            ActivityParser,
            TravelParser,
            TravelSearchParser,
            TravelPropertyParser,
            BrandParser,
            WalletParser,
            OffersParser,
            SocialParser,
            CardsParser,
            LinkCardParser,
            CharityParser,
            OffersSearchParser,
            OfferSubFeedParser,
            OffersMapParser,
            OfferCollectionParser,
            SignUpParser,
            NotHandledParser,
            BonusTutorialParser,
            ShareSheetParser,
            SDKCallbackParser,
            WelcomeOfferParser,
            SDKSettingsParser,
            OfferFeedParser,
            ContentFeedParser,
            LoginParser,
            TerminateParser,
            SearchEditParser,
            OfferInterstitialsParser,
            WebLinkParser
        )

        fun factory(uri: Uri): DeepLinkActionParser {
            for (parser in parsers) {
                if (parser.ableToParse(uri)) {
                    parser.uri = uri
                    return parser
                }
            }
            // The fallback also receives the uri, so its NotHandled action carries the original
            // link text rather than being null.
            NotHandledParser.uri = uri
            return NotHandledParser
        }
    }
}
