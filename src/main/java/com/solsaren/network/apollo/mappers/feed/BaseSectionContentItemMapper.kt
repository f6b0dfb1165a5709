/*
 * Turns content feed items from the GraphQL response models into the app's SectionContentItem
 * values. The entry point, from, checks which concrete variant a feed item is, takes that
 * variant's fragment and hands it to the matching fromContentFeedItem method. That method builds
 * one SectionContentItem subtype, returns null for a null fragment, copies plain fields and passes
 * nested parts such as images, cash back, url actions, analytics and offers to the other mappers.
 * The DeepLinkManager is never read here, only passed along to those mappers, and the interface
 * keeps no state, so the methods can be called in any order.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.AspectRatioMapper
import com.solsaren.network.apollo.mappers.Base64ImageMapper
import com.solsaren.network.apollo.mappers.ButtonImpressionPayloadMapper
import com.solsaren.network.apollo.mappers.CardTypeMapper
import com.solsaren.network.apollo.mappers.CashBackModifierRepresentableDetailsMapper
import com.solsaren.network.apollo.mappers.CashBackRepresentableDetailsMapper
import com.solsaren.network.apollo.mappers.DynamicColorMapper
import com.solsaren.network.apollo.mappers.FormattedTextMapper
import com.solsaren.network.apollo.mappers.IconActionButtonMapper
import com.solsaren.network.apollo.mappers.ImageMapper
import com.solsaren.network.apollo.mappers.OfferItemActivationDetailsMapper
import com.solsaren.network.apollo.mappers.OfferMoreInfoMapper
import com.solsaren.network.apollo.mappers.UrlActionMapper
import com.solsaren.network.apollo.mappers.brand.VenueMapper
import com.solsaren.network.apollo.mappers.offer.OfferRepresentableMapper
import com.solsaren.network.apollo.mappers.offer.OfferRuleMapper
import com.solsaren.network.apollo.parsers.DoshFieldParser

import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkManager
import dosh.schema.model.authed.fragment.ContentFeedItemAccountSummaryDetails
import dosh.schema.model.authed.fragment.ContentFeedItemActivationCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemActivationDetails
import dosh.schema.model.authed.fragment.ContentFeedItemBonusDetails
import dosh.schema.model.authed.fragment.ContentFeedItemBrandInfoDetails
import dosh.schema.model.authed.fragment.ContentFeedItemCalloutDetails
import dosh.schema.model.authed.fragment.ContentFeedItemCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemCardTypeInfo
import dosh.schema.model.authed.fragment.ContentFeedItemEducationCard
import dosh.schema.model.authed.fragment.ContentFeedItemFeatured
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedShort
import dosh.schema.model.authed.fragment.ContentFeedItemHTMLText
import dosh.schema.model.authed.fragment.ContentFeedItemHeroOfferDetails
import dosh.schema.model.authed.fragment.ContentFeedItemHeroProductOfferActivationDetails
import dosh.schema.model.authed.fragment.ContentFeedItemIconLargeDetails
import dosh.schema.model.authed.fragment.ContentFeedItemIconTitleDetails
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardFullWidthDetails
import dosh.schema.model.authed.fragment.ContentFeedItemInlineOfferDetails
import dosh.schema.model.authed.fragment.ContentFeedItemMapDetails
import dosh.schema.model.authed.fragment.ContentFeedItemOfferShare
import dosh.schema.model.authed.fragment.ContentFeedItemProductOfferActivationDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSearchBarDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSlideToRevealDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSmallLogoDetails
import dosh.schema.model.authed.fragment.ContentFeedItemTimeBasedOfferCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemVenues
import dosh.schema.model.authed.fragment.ContentFeedItemWelcomeOfferDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails

/**
 * All mapping lives in default methods, so an implementer gets the full mapping without writing
 * any. The public methods can be overridden, and since from calls them through the interface, an
 * override changes what from produces. The private ones cannot be replaced.
 */
interface BaseSectionContentItemMapper {

    /**
     * Maps one item of a feed section. A runtime type that none of the branches names falls to
     * else and gives null rather than an exception from this method. For example, an
     * AsContentFeedItemFeaturedShort goes to fromContentFeedItemFeaturedShort and comes back as a
     * ContentFeedItemFeatured with displaySize SHORT.
     */
    fun from(deepLinkManager: DeepLinkManager, data: ContentFeedSectionContentDetails.Item): SectionContentItem? {
        // Each branch smart-casts data to one generated variant and reads that variant's fragment.
        // Featured and FeaturedShort both yield ContentFeedItemFeatured. The InlineOffer branch
        // calls fromContentFeedItemCardTypeInfo, but Kotlin picks the overload by argument type,
        // so the ContentFeedItemInlineOfferDetails overload runs. Map, HTMLText, OfferShare,
        // Venues and HeroProductOfferActivation are called without the DeepLinkManager.
        return when (data) {
            is ContentFeedSectionContentDetails.AsContentFeedItemBrandInfo -> fromContentFeedItemBrandInfoDetails(deepLinkManager, data.fragments().contentFeedItemBrandInfoDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemCard -> fromContentFeedItemCardDetails(deepLinkManager, data.fragments().contentFeedItemCardDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemFeatured -> fromContentFeedItemFeaturedDetails(deepLinkManager, data.fragments().contentFeedItemFeatured())
            is ContentFeedSectionContentDetails.AsContentFeedItemIconTitle -> fromContentFeedItemIconTitleDetails(deepLinkManager, data.fragments().contentFeedItemIconTitleDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemMap -> fromContentFeedItemMapDetails(data.fragments().contentFeedItemMapDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemSmallLogo -> fromContentFeedItemSmallLogoDetails(deepLinkManager, data.fragments().contentFeedItemSmallLogoDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemIconLarge -> fromContentFeedItemIconLargeDetails(deepLinkManager, data.fragments().contentFeedItemIconLargeDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemHTMLText -> fromContentFeedItemHTMLTextDetails(data.fragments().contentFeedItemHTMLText())
            is ContentFeedSectionContentDetails.AsContentFeedItemOfferShare -> fromContentFeedItemOfferShareDetails(data.fragments().contentFeedItemOfferShare())
            is ContentFeedSectionContentDetails.AsContentFeedItemVenues -> fromContentFeedItemVenuesDetails(data.fragments().contentFeedItemVenues())
            is ContentFeedSectionContentDetails.AsContentFeedItemImageCard -> fromContentFeedItemImageCardDetails(deepLinkManager, data.fragments().contentFeedItemImageCardDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemTimeBasedOfferCard -> fromContentFeedItemTimeBasedOfferCard(deepLinkManager, data.fragments().contentFeedItemTimeBasedOfferCardDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemBonus -> fromContentFeedItemBonus(deepLinkManager, data.fragments().contentFeedItemBonusDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemImageCardFullWidth -> fromContentFeedItemImageCardFullWidthDetails(deepLinkManager, data.fragments().contentFeedItemImageCardFullWidthDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemSlideToReveal -> fromContentFeedItemSlideToReveal(deepLinkManager, data.fragments().contentFeedItemSlideToRevealDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemFeaturedShort -> fromContentFeedItemFeaturedShort(deepLinkManager, data.fragments().contentFeedItemFeaturedShort())
            is ContentFeedSectionContentDetails.AsContentFeedItemWelcomeOffer -> fromContentFeedItemWelcomeOffer(deepLinkManager, data.fragments().contentFeedItemWelcomeOfferDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemAccountSummary -> fromContentFeedItemAccountSummary(deepLinkManager, data.fragments().contentFeedItemAccountSummaryDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemActivation -> fromContentFeedItemActivation(deepLinkManager, data.fragments().contentFeedItemActivationDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemCallout -> fromContentFeedItemCallout(deepLinkManager, data.fragments().contentFeedItemCalloutDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemActivationCard -> fromContentFeedItemActivationCard(deepLinkManager, data.fragments().contentFeedItemActivationCardDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemHeroOffer -> fromContentFeedItemHeroOffer(deepLinkManager, data.fragments().contentFeedItemHeroOfferDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemCardTypeInfo -> fromContentFeedItemCardTypeInfo(deepLinkManager, data.fragments().contentFeedItemCardTypeInfo())
            is ContentFeedSectionContentDetails.AsContentFeedItemInlineOffer -> fromContentFeedItemCardTypeInfo(deepLinkManager, data.fragments().contentFeedItemInlineOfferDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemEducationCard -> fromContentFeedItemEducationCard(deepLinkManager, data.fragments().contentFeedItemEducationCard())
            is ContentFeedSectionContentDetails.AsContentFeedItemProductOfferActivation -> fromContentFeedItemProductOfferActivation(deepLinkManager, data.fragments().contentFeedItemProductOfferActivationDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemSearchBar -> fromContentFeedItemSearchBar(deepLinkManager, data.fragments().contentFeedItemSearchBarDetails())
            is ContentFeedSectionContentDetails.AsContentFeedItemHeroProductOfferActivation -> fromContentFeedItemHeroProductOfferActivation(data.fragments().contentFeedItemHeroProductOfferActivationDetails())
            else -> null
        }
    }

    /**
     * Builds an activation item from the activation details, cash back and an optional url action.
     * analytics stays null when the fragment has none rather than becoming an empty list; with two
     * analytic properties it holds two mapped entries in the same order. textItems is passed
     * through unchanged, and it is the one field here that fromContentFeedItemActivationCard does
     * not set.
     */
    fun fromContentFeedItemActivation(deepLinkManager: DeepLinkManager, data: ContentFeedItemActivationDetails?) : SectionContentItem.ContentFeedItemActivation? {
        // data?.let returns null straight away for a null fragment. Inside the block, data is used
        // directly because the null check has smart-cast it.
        return data?.let {
            // expiration is parsed with a new DoshFieldParser for each item and stays null when
            // the fragment has no expiration. logo, activationDetails and cashBack are read
            // without null checks.
            SectionContentItem.ContentFeedItemActivation(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                logo = ImageMapper.from(data.logo().fragments().imageDetails()),
                title = data.title(),
                description = data.description(),
                offerItemActivationDetails = OfferItemActivationDetailsMapper.fromOfferItemActivationDetails(data.activationDetails().fragments().offerItemActivationDetails()),
                cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                expiration = data.expiration()?.let { DoshFieldParser().toDateTime(it) },
                textItems = data.textItems()
            )
        }
    }

    /**
     * Same mapping as fromContentFeedItemActivation without textItems, producing the card form of
     * the activation item. A null fragment gives null.
     */
    fun fromContentFeedItemActivationCard(deepLinkManager: DeepLinkManager, data: ContentFeedItemActivationCardDetails?) : SectionContentItem.ContentFeedItemActivationCard? {
        return data?.let {
            // As in the activation mapper, expiration goes through DoshFieldParser only when
            // present, so a missing expiration leaves the field null.
            SectionContentItem.ContentFeedItemActivationCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                logo = ImageMapper.from(data.logo().fragments().imageDetails()),
                title = data.title(),
                description = data.description(),
                offerItemActivationDetails = OfferItemActivationDetailsMapper.fromOfferItemActivationDetails(data.activationDetails().fragments().offerItemActivationDetails()),
                cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                expiration = data.expiration()?.let { DoshFieldParser().toDateTime(it) }
            )
        }
    }

    /**
     * Builds an item that carries only the id and the mapped bonus; no analytics are copied for
     * this variant. The raw bonus object, not a fragment, goes to BonusMapper.fromNullable
     * together with the DeepLinkManager.
     */
    fun fromContentFeedItemBonus(deepLinkManager: DeepLinkManager, data: ContentFeedItemBonusDetails?) : SectionContentItem.ContentFeedItemBonus? {
        return data?.let {
            SectionContentItem.ContentFeedItemBonus(
                id = data.id(),
                bonus = BonusMapper.fromNullable(deepLinkManager, data.bonus())
            )
        }
    }

    /**
     * Maps a brand summary: title, logo, cash back, offer count and the instant-offer flag, plus
     * an optional url action and button impression payload. numberOfOffers and hasInstantOffer are
     * copied as given, with no range or consistency checks.
     */
    fun fromContentFeedItemBrandInfoDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemBrandInfoDetails?) : SectionContentItem.ContentFeedItemBrandInfo? {
        return data?.let {
            // isFavorite is true only when the display preference name is exactly
            // FAVORITE_STATUS; any other value gives false. displayPreference keeps the raw name
            // string, so renaming that enum constant changes both fields.
            SectionContentItem.ContentFeedItemBrandInfo(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.title(),
                logo = ImageMapper.from(data.logo().fragments().imageDetails()),
                cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
                numberOfOffers = data.numberOfOffers(),
                hasInstantOffer = data.hasInstantOffer(),
                additionalInfo = data.additionalInfo(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                buttonImpressionPayload = ButtonImpressionPayloadMapper.fromNullableButtonImpressionPayloadDetails(data.buttonImpressionPayload()?.fragments()?.buttonImpressionPayloadDetails()),
                displayPreference = data.displayPreference().name,
                isFavorite = (data.displayPreference().name == "FAVORITE_STATUS")
            )
        }
    }

    /**
     * Maps a time based offer card. The fragment's cardImage fills the item's logo field and its
     * isInstantOffer fills hasInstantOffer, so the field names differ between the two models.
     * cashBack goes raw to CashBackModifierRepresentableDetailsMapper rather than through a
     * fragment, and formattedSubtitle goes to FormattedTextMapper.fromFormattedSubtitle.
     */
    fun fromContentFeedItemTimeBasedOfferCard(deepLinkManager: DeepLinkManager, data: ContentFeedItemTimeBasedOfferCardDetails?) : SectionContentItem.ContentFeedItemTimeBasedOfferCard? {
        return data?.let {
            SectionContentItem.ContentFeedItemTimeBasedOfferCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                logo = ImageMapper.from(data.cardImage().fragments().imageDetails()),
                title = data.title(),
                cashBack = CashBackModifierRepresentableDetailsMapper.from(data.cashBack()),
                formattedSubtitle = FormattedTextMapper.fromFormattedSubtitle(data.formattedSubtitle()),
                tertiaryTitle = data.tertiaryTitle(),
                hasInstantOffer = data.isInstantOffer(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails())
            )
        }
    }

    /**
     * Maps a slide to reveal card. isRevealed comes from the fragment's activated flag, so an
     * activated offer maps to a card that is already revealed. backgroundColor is copied raw,
     * unlike the callout mapper, which converts its color through DynamicColorMapper.
     */
    fun fromContentFeedItemSlideToReveal(deepLinkManager: DeepLinkManager, data: ContentFeedItemSlideToRevealDetails?) : SectionContentItem.ContentFeedItemSlideToRevealCard? {
        return data?.let {
            SectionContentItem.ContentFeedItemSlideToRevealCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                logo = ImageMapper.from(data.logo().fragments().imageDetails()),
                preface = data.preface(),
                title = data.title(),
                backgroundColor = data.backgroundColor(),
                cashBack = CashBackModifierRepresentableDetailsMapper.from(data.cashBack()),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                isRevealed = data.activated()
            )
        }
    }

    /**
     * Maps a generic card with title, subtitle and tertiary title text, an image, a descriptor and
     * an optional impression payload. Unlike fromContentFeedItemTimeBasedOfferCard, the instant
     * flag keeps the name isInstantOffer and cardImage keeps its own name.
     */
    fun fromContentFeedItemCardDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemCardDetails?) : SectionContentItem.ContentFeedItemCard? {
        return data?.let {
            // descriptor is passed raw to DescriptorMapper.from. A missing button impression
            // payload reaches the nullable mapper as null.
            SectionContentItem.ContentFeedItemCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.title(),
                subtitle = data.subtitle(),
                tertiaryTitle = data.tertiaryTitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                isInstantOffer = data.isInstantOffer(),
                descriptor = DescriptorMapper.from(data.descriptor()),
                cardImage = ImageMapper.from(data.cardImage().fragments().imageDetails()),
                buttonImpressionPayload = ButtonImpressionPayloadMapper.fromNullableButtonImpressionPayloadDetails(data.buttonImpressionPayload()?.fragments()?.buttonImpressionPayloadDetails())
            )
        }
    }

    /**
     * Maps the default size featured item. displaySize is fixed to DEFAULT and iconActionButton to
     * null because no icon action button is read here. fromContentFeedItemFeaturedShort fills the
     * same type with SHORT and a mapped button. Title, subtitle and icon use the nullable
     * accessors, so any of them may be absent; background is read without a null check, and
     * details and pill are handed on as null when absent.
     */
    fun fromContentFeedItemFeaturedDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemFeatured?) : SectionContentItem.ContentFeedItemFeatured? {
        return data?.let {
            SectionContentItem.ContentFeedItemFeatured(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                subtitle = data.nullableSubtitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                icon = ImageMapper.fromNullable(data.nullableIcon()?.fragments()?.imageDetails()),
                background = FeedItemFeaturedBackgroundMapper.from(data.background().fragments().contentFeedItemFeaturedBackground()),
                details = ContentFeedItemFeaturedDetailsMapper.from(deepLinkManager, data.details()?.fragments()?.contentFeedItemFeaturedDetails()),
                displaySize = SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT,
                iconActionButton = null,
                pill = ContentFeedItemOverlayPillMapper.fromNullableContentFeedItemOverlayPillDetails(data.pill()?.fragments()?.contentFeedItemOverlayPillDetails())
            )
        }
    }

    /**
     * Maps an icon with a title and an optional action. The icon is read without a null check,
     * while the action may be absent.
     */
    fun fromContentFeedItemIconTitleDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemIconTitleDetails?) : SectionContentItem.ContentFeedItemIconTitle? {
        return data?.let {
            SectionContentItem.ContentFeedItemIconTitle(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.title(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                icon = ImageMapper.from(data.icon().fragments().imageDetails())
            )
        }
    }

    /**
     * Maps a map item and takes no DeepLinkManager, since nothing here builds an action. venues
     * becomes an empty list when either the venues object or its items list is null, so the item
     * always holds a list. Three items give three venues from VenueMapper.mapToVenue, in the same
     * order.
     */
    fun fromContentFeedItemMapDetails(data: ContentFeedItemMapDetails?) : SectionContentItem.ContentFeedItemMap? {
        return data?.let {
            SectionContentItem.ContentFeedItemMap(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                venues = data.venues()?.items()?.map { VenueMapper.mapToVenue(it.fragments().venueMapDetails()) } ?: emptyList()
            )
        }
    }

    /**
     * Maps a small logo row: the title and logo are read directly, while the subtitle and action
     * may be null.
     */
    fun fromContentFeedItemSmallLogoDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemSmallLogoDetails?) : SectionContentItem.ContentFeedItemSmallLogo? {
        return data?.let {
            SectionContentItem.ContentFeedItemSmallLogo(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.title(),
                subtitle = data.nullableSubtitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                logo = ImageMapper.from(data.logo().fragments().imageDetails())
            )
        }
    }

    /**
     * Wraps the fragment's html string unchanged in htmlText; the markup is not parsed or altered
     * here.
     */
    fun fromContentFeedItemHTMLTextDetails(data: ContentFeedItemHTMLText?) : SectionContentItem.ContentFeedItemHTMLText? {
        return data?.let {
            SectionContentItem.ContentFeedItemHTMLText(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                htmlText = data.html()
            )
        }
    }

    /**
     * Maps a share prompt for one offer: offer id and name, share text, button title and cash
     * back, with an optional logo. cashBack is read without a null check, while offerLogo becomes
     * null when the fragment has none.
     */
    fun fromContentFeedItemOfferShareDetails(data: ContentFeedItemOfferShare?) : SectionContentItem.ContentFeedItemOfferShare? {
        return data?.let {
            SectionContentItem.ContentFeedItemOfferShare(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
                offerId = data.offerId(),
                offerName = data.offerName(),
                offerLogo = ImageMapper.fromNullable(data.offerLogo()?.fragments()?.imageDetails()),
                shareText = data.shareText(),
                buttonTitle = data.buttonTitle()
            )
        }
    }

    /**
     * Maps venue details through VenueMapper.mapToFeedVenueDetails, keeping the server order.
     * items() is read without a null check, unlike fromContentFeedItemMapDetails, which
     * substitutes an empty list; an empty items list gives an empty venues list. The fragment's
     * showSupportedCardTypes is stored as showSupportedCards.
     */
    fun fromContentFeedItemVenuesDetails(data: ContentFeedItemVenues?) : SectionContentItem.ContentFeedItemVenues? {
        return data?.let {
            SectionContentItem.ContentFeedItemVenues(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                venues = data.items().map { VenueMapper.mapToFeedVenueDetails(it.fragments().venueDetails()) },
                showSupportedCards = data.showSupportedCardTypes(),
                loadMoreTitle = data.loadMoreTitle(),
                offerName = data.offerName(),
                offerId = data.offerId()
            )
        }
    }

    /**
     * Maps a large icon item. Unlike fromContentFeedItemIconTitleDetails, title and subtitle both
     * come from nullable accessors, so either may be absent, while the icon is still read without
     * a null check.
     */
    fun fromContentFeedItemIconLargeDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemIconLargeDetails?) : SectionContentItem.ContentFeedItemIconLarge? {
        return data?.let {
            SectionContentItem.ContentFeedItemIconLarge(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                subtitle = data.nullableSubtitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                icon = ImageMapper.from(data.icon().fragments().imageDetails())
            )
        }
    }

    /**
     * Maps an image card with optional overlay text. The card text goes raw to
     * CardTextMapper.fromNullable, and the card image is read without a null check.
     */
    fun fromContentFeedItemImageCardDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemImageCardDetails?) : SectionContentItem.ContentFeedItemImageCard? {
        return data?.let {
            SectionContentItem.ContentFeedItemImageCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                cardImage = ImageMapper.from(data.cardImage().fragments().imageDetails()),
                cardText = CardTextMapper.fromNullable(data.cardText())
            )
        }
    }

    /**
     * Maps a full width image card. The fragment's aspect ratio value is converted by the
     * AspectRatioMapper method written for this fragment's aspect ratio type.
     */
    fun fromContentFeedItemImageCardFullWidthDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemImageCardFullWidthDetails?) : SectionContentItem.ContentFeedItemImageCardFullWidth? {
        return data?.let {
            SectionContentItem.ContentFeedItemImageCardFullWidth(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                cardImage = ImageMapper.from(data.cardImage().fragments().imageDetails()),
                aspectRatio = AspectRatioMapper.fromContentFeedItemImageCardFullWidthDetailsAspectRatio(data.aspectRatio())
            )
        }
    }

    /**
     * Maps the short featured variant into the same ContentFeedItemFeatured type as the default
     * one, so displaySize SHORT is the only sign of which variant arrived. The other difference
     * from fromContentFeedItemFeaturedDetails is that iconActionButton is mapped, with the
     * DeepLinkManager, from the fragment's optional icon action button.
     */
    fun fromContentFeedItemFeaturedShort(deepLinkManager: DeepLinkManager, data: ContentFeedItemFeaturedShort?) : SectionContentItem.ContentFeedItemFeatured? {
        return data?.let {
            SectionContentItem.ContentFeedItemFeatured(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                subtitle = data.nullableSubtitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                icon = ImageMapper.fromNullable(data.nullableIcon()?.fragments()?.imageDetails()),
                background = FeedItemFeaturedBackgroundMapper.from(data.background().fragments().contentFeedItemFeaturedBackground()),
                details = ContentFeedItemFeaturedDetailsMapper.from(deepLinkManager, data.details()?.fragments()?.contentFeedItemFeaturedDetails()),
                displaySize = SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT,
                iconActionButton = IconActionButtonMapper.fromIconActionButtonDetailsNullable(deepLinkManager, data.iconActionButton()?.fragments()?.iconActionButtonDetails()),
                pill = ContentFeedItemOverlayPillMapper.fromNullableContentFeedItemOverlayPillDetails(data.pill()?.fragments()?.contentFeedItemOverlayPillDetails())
            )
        }
    }

    /**
     * Maps a welcome offer picker: the list of offers, an optional button with its action, the
     * selected offer and optional sub text. No analytics are copied for this variant.
     */
    fun fromContentFeedItemWelcomeOffer(deepLinkManager: DeepLinkManager, data: ContentFeedItemWelcomeOfferDetails?) : SectionContentItem.ContentFeedItemWelcomeOffer? {
        return data?.let {
            // The button fragment is read once and shared by button and buttonAction, so a
            // missing button leaves both null together.
            val button = data.button()?.fragments()?.urlActionButtonDetails()
            // offers is mapped before the item is built because selectedOffer must be one of
            // these same mapped objects, not a separately mapped copy.
            val offers = WelcomeOfferDetailsMapper.mapToWelcomeOfferDetails(deepLinkManager, data.offers())

            // subText comes from the fragment's subtext through the nullable formatted text
            // mapper, so it is null when the fragment has none.
            SectionContentItem.ContentFeedItemWelcomeOffer(
                id = data.id(),
                offers = offers,
                button = button?.title(),
                buttonAction = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, button?.action()?.fragments()?.urlActionDetails()),
                selectedOffer = offers.firstOrNull {
                    // The first offer whose id equals selectedOfferBrandId wins. With duplicate
                    // ids only the first is used. If offers is empty or nothing matches,
                    // selectedOffer is null. For example, offers with ids a and b and a
                    // selected id of b select the second offer.
                    it.id == data.selectedOfferBrandId()
                },
                subText = FormattedTextMapper.fromNullableFormattedTextDetails(data.subtext()?.fragments()?.formattedTextDetails())
            )
        }
    }

    /**
     * name and profileImageUrl are always null for account summary items. Only subtitle, urlAction and
     * the two reward values are taken from the fragment. Being private, this mapping cannot be
     * replaced by an implementer.
     */
    private fun fromContentFeedItemAccountSummary(deepLinkManager: DeepLinkManager, data: ContentFeedItemAccountSummaryDetails?): SectionContentItem.ContentFeedItemAccountSummary? {
        return data?.let {
            // Both reward values go through the same ContentFeedItemAccountRewardsMapper.from,
            // each taking the raw object. The fragment's lifetimeReward is stored as
            // lifeTimeReward, and no analytics are copied for this variant.
            SectionContentItem.ContentFeedItemAccountSummary(
                id = data.id(),
                name = null,
                profileImageUrl = null,
                subtitle = data.nullableSubtitle(),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails()),
                lifeTimeReward = ContentFeedItemAccountRewardsMapper.from(data.lifetimeReward()),
                currentYearReward = ContentFeedItemAccountRewardsMapper.from(data.currentYearReward())
            )
        }
    }

    /**
     * The fragment's urlAction is stored in the field named urlAction. dynamicBackgroundColor and
     * body are read without null checks.
     */
    private fun fromContentFeedItemCallout(deepLinkManager: DeepLinkManager, data: ContentFeedItemCalloutDetails?): SectionContentItem.ContentFeedItemCallout? {
        return data?.let {
            // The background color and body use the non-null mapper methods,
            // DynamicColorMapper.fromDynamicColorDetailsData and
            // FormattedTextMapper.fromFormattedTextDetails, in line with the unchecked reads above
            // them.
            SectionContentItem.ContentFeedItemCallout(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                backgroundColor = DynamicColorMapper.fromDynamicColorDetailsData(data.dynamicBackgroundColor().fragments().dynamicColorDetails()),
                formattedText = FormattedTextMapper.fromFormattedTextDetails(data.body().fragments().formattedTextDetails()),
                urlAction = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails())
            )
        }
    }

    /**
     * Maps a hero offer with an optional base64 title icon, an optional icon action button, an
     * optional offer and its rules. rules stays null when offerRules is null; otherwise each rule
     * is mapped in order through OfferRuleMapper.fromOfferRule. Being private, this mapping is
     * reached only through from.
     */
    private fun fromContentFeedItemHeroOffer(deepLinkManager: DeepLinkManager, data: ContentFeedItemHeroOfferDetails?): SectionContentItem.ContentFeedItemHeroOffer? {
        return data?.let {
            SectionContentItem.ContentFeedItemHeroOffer(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                description = data.description(),
                tertiaryTitle = data.tertiaryTitle(),
                titleIconBase64 = Base64ImageMapper.fromNullableBase64ImageDetails(data.titleIconBase64()?.fragments()?.base64ImageDetails()),
                actionButton = IconActionButtonMapper.fromIconActionButtonDetailsNullable(deepLinkManager, data.actionButton()?.fragments()?.iconActionButtonDetails()),
                offer = OfferRepresentableMapper.fromNullableOfferRepresentableDetails(data.nullableOffer()?.fragments()?.offerRepresentableDetails()),
                rules = data.offerRules()?.map { OfferRuleMapper.fromOfferRule(it) }
            )
        }
    }

    /**
     * Maps the supported and the possible card types, both through
     * CardTypeMapper.fromCardTypeDetails in server order, so both lists hold the same mapped type
     * and can be compared. Both lists are read without null checks. The fragment's action, a url
     * action button, becomes actionButton.
     */
    private fun fromContentFeedItemCardTypeInfo(deepLinkManager: DeepLinkManager, data: ContentFeedItemCardTypeInfo?): SectionContentItem.ContentFeedItemCardTypeInfo? {
        return data?.let {
            SectionContentItem.ContentFeedItemCardTypeInfo(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                supportedCardTypes = data.supportedCardTypes().map { CardTypeMapper.fromCardTypeDetails(it.fragments().cardTypeDetails()) },
                allPossibleCardTypes = data.allPossibleCardTypes().map { CardTypeMapper.fromCardTypeDetails(it.fragments().cardTypeDetails()) },
                actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.action()?.fragments()?.urlActionButtonDetails())
            )
        }
    }

    /**
     * Shares its name with the card type info mapper and is told apart only by its parameter type;
     * from reaches it through the AsContentFeedItemInlineOffer branch. The two parameter types
     * must stay distinct for from to keep choosing this overload.
     */
    private fun fromContentFeedItemCardTypeInfo(deepLinkManager: DeepLinkManager, data: ContentFeedItemInlineOfferDetails?): SectionContentItem.ContentFeedItemInlineOffer? {
        return data?.let {
            // offer is read without a null check and goes through the non-null
            // OfferRepresentableMapper.fromOfferRepresentableDetails, unlike
            // fromContentFeedItemHeroOffer, where the offer may be absent. The fragment's
            // actionButton fills iconActionButton and instant fills isInstantOffer.
            SectionContentItem.ContentFeedItemInlineOffer(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.title(),
                description = data.description(),
                moreInfo = OfferMoreInfoMapper.fromNullableOfferMoreInfoDetails(data.moreInfo()?.fragments()?.offerMoreInfoDetails()),
                iconActionButton = IconActionButtonMapper.fromIconActionButtonDetailsNullable(deepLinkManager, data.actionButton()?.fragments()?.iconActionButtonDetails()),
                offer = OfferRepresentableMapper.fromOfferRepresentableDetails(data.offer().fragments().offerRepresentableDetails()),
                isInstantOffer = data.instant()
            )
        }
    }

    /**
     * Maps an education card. description comes from requiredDescription while the title may be
     * null, and dismissable is copied as given. The fragment's button, when present, becomes
     * actionButton through ActionButtonMapper.fromNullable.
     */
    private fun fromContentFeedItemEducationCard(deepLinkManager: DeepLinkManager, data: ContentFeedItemEducationCard?): SectionContentItem.ContentFeedItemEducationCard? {
        return data?.let {
            SectionContentItem.ContentFeedItemEducationCard(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                title = data.nullableTitle(),
                description = data.requiredDescription(),
                dismissable = data.dismissable(),
                actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.button()?.fragments()?.urlActionButtonDetails())
            )
        }
    }

    /**
     * Maps a product offer activation. It has the same activation details, cash back and action as
     * fromContentFeedItemActivation, but an image and a subtitle in place of logo and description,
     * and no expiration or text items.
     */
    private fun fromContentFeedItemProductOfferActivation(deepLinkManager: DeepLinkManager, data: ContentFeedItemProductOfferActivationDetails?): SectionContentItem.ContentFeedItemProductOfferActivation? {
        return data?.let {
            SectionContentItem.ContentFeedItemProductOfferActivation(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                image = ImageMapper.from(data.image().fragments().imageDetails()),
                title = data.title(),
                subtitle = data.subtitle(),
                offerItemActivationDetails = OfferItemActivationDetailsMapper.fromOfferItemActivationDetails(data.activationDetails().fragments().offerItemActivationDetails()),
                cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
                action = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails())
            )
        }
    }

    /**
     * Maps a search bar item: the placeholder text, the value title and an optional url action.
     * Unlike the private mappers around it, it is public, so an implementer can override it and
     * from will use the override.
     */
    fun fromContentFeedItemSearchBar(deepLinkManager: DeepLinkManager, data: ContentFeedItemSearchBarDetails?): SectionContentItem.ContentFeedItemSearch? {
        return data?.let {
            SectionContentItem.ContentFeedItemSearch(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                feedPlaceholder = data.feedPlaceholder(),
                feedValueTitle = data.feedValueTitle(),
                urlAction = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, data.urlAction()?.fragments()?.urlActionDetails())
            )
        }
    }

    /**
     * Maps only id, analytics and description, and takes no DeepLinkManager because no action is
     * built from this fragment.
     */
    private fun fromContentFeedItemHeroProductOfferActivation(data: ContentFeedItemHeroProductOfferActivationDetails?): SectionContentItem.ContentFeedItemHeroProductOfferActivation? {
        return data?.let {
            SectionContentItem.ContentFeedItemHeroProductOfferActivation(
                id = data.id(),
                analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
                description = data.description()
            )
        }
    }
}
