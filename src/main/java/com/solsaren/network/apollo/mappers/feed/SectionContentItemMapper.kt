/*
 * Converts content-feed section items from the schema-generated fragment classes into the core
 * SectionContentItem models, using a DeepLinkManager for the variants that carry navigation. The
 * singleton gets its per-variant conversions from the default methods of the
 * BaseSectionContentItemMapper interface. Each override shown here calls straight through to that
 * default, so its output matches the base mapper's. Callers come in through from(), which branches
 * on the item's runtime type. Only the settings-row variant is built in this object, by passing
 * its analytics to AnalyticMapper and its url action to UrlActionMapper. The object has no fields,
 * so nothing carries over between calls.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.UrlActionMapper

import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkManager
import dosh.schema.model.authed.fragment.ContentFeedItemActivationCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemActivationDetails
import dosh.schema.model.authed.fragment.ContentFeedItemBonusDetails
import dosh.schema.model.authed.fragment.ContentFeedItemBrandInfoDetails
import dosh.schema.model.authed.fragment.ContentFeedItemCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemFeatured
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedShort
import dosh.schema.model.authed.fragment.ContentFeedItemHTMLText
import dosh.schema.model.authed.fragment.ContentFeedItemIconLargeDetails
import dosh.schema.model.authed.fragment.ContentFeedItemIconTitleDetails
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardFullWidthDetails
import dosh.schema.model.authed.fragment.ContentFeedItemMapDetails
import dosh.schema.model.authed.fragment.ContentFeedItemOfferShare
import dosh.schema.model.authed.fragment.ContentFeedItemSearchBarDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSettingsRowDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSlideToRevealDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSmallLogoDetails
import dosh.schema.model.authed.fragment.ContentFeedItemTimeBasedOfferCardDetails
import dosh.schema.model.authed.fragment.ContentFeedItemVenues
import dosh.schema.model.authed.fragment.ContentFeedItemWelcomeOfferDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails

/**
 * Being an object with no properties, one shared instance serves every caller. Any override below
 * that only delegates can be removed without changing behaviour, since the interface default would
 * then run directly.
 */
object SectionContentItemMapper : BaseSectionContentItemMapper {

    /**
     * The super<BaseSectionContentItemMapper> qualifier names the interface whose default body
     * runs. What a null details argument produces is therefore decided entirely by the base.
     */
    override fun fromContentFeedItemActivation(deepLinkManager: DeepLinkManager, details: ContentFeedItemActivationDetails?): SectionContentItem.ContentFeedItemActivation? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemActivation(deepLinkManager, details)
    }

    override fun fromContentFeedItemActivationCard(deepLinkManager: DeepLinkManager, details: ContentFeedItemActivationCardDetails?): SectionContentItem.ContentFeedItemActivationCard? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemActivationCard(deepLinkManager, details)
    }

    override fun fromContentFeedItemBonus(deepLinkManager: DeepLinkManager, details: ContentFeedItemBonusDetails?): SectionContentItem.ContentFeedItemBonus? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemBonus(deepLinkManager, details)
    }

    override fun fromContentFeedItemBrandInfoDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemBrandInfoDetails?): SectionContentItem.ContentFeedItemBrandInfo? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemBrandInfoDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemCardDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemCardDetails?): SectionContentItem.ContentFeedItemCard? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemCardDetails(deepLinkManager, details)
    }

    /**
     * This override and the one below turn two different schema shapes, the full featured fragment
     * and the short one, into the same core type, SectionContentItem.ContentFeedItemFeatured.
     */
    override fun fromContentFeedItemFeaturedDetails(deepLinkManager: DeepLinkManager, featured: ContentFeedItemFeatured?): SectionContentItem.ContentFeedItemFeatured? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemFeaturedDetails(deepLinkManager, featured)
    }

    override fun fromContentFeedItemFeaturedShort(deepLinkManager: DeepLinkManager, cfifs: ContentFeedItemFeaturedShort?): SectionContentItem.ContentFeedItemFeatured? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemFeaturedShort(deepLinkManager, cfifs)
    }

    /**
     * The HTML text, map, offer share and venues conversions take no DeepLinkManager. Those
     * variants are built from their fragment alone, with no deep-link resolution.
     */
    override fun fromContentFeedItemHTMLTextDetails(text: ContentFeedItemHTMLText?): SectionContentItem.ContentFeedItemHTMLText? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemHTMLTextDetails(text)
    }

    override fun fromContentFeedItemIconLargeDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemIconLargeDetails?): SectionContentItem.ContentFeedItemIconLarge? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemIconLargeDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemIconTitleDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemIconTitleDetails?): SectionContentItem.ContentFeedItemIconTitle? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemIconTitleDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemImageCardDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemImageCardDetails?): SectionContentItem.ContentFeedItemImageCard? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemImageCardDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemImageCardFullWidthDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemImageCardFullWidthDetails?): SectionContentItem.ContentFeedItemImageCardFullWidth? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemImageCardFullWidthDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemMapDetails(details: ContentFeedItemMapDetails?): SectionContentItem.ContentFeedItemMap? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemMapDetails(details)
    }

    override fun fromContentFeedItemOfferShareDetails(share: ContentFeedItemOfferShare?): SectionContentItem.ContentFeedItemOfferShare? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemOfferShareDetails(share)
    }

    /**
     * The core type here is named ContentFeedItemSearch, not SearchBar. Match on that name when
     * handling the result.
     */
    override fun fromContentFeedItemSearchBar(deepLinkManager: DeepLinkManager, details: ContentFeedItemSearchBarDetails?): SectionContentItem.ContentFeedItemSearch? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemSearchBar(deepLinkManager, details)
    }

    /**
     * The slide-to-reveal fragment becomes a ContentFeedItemSlideToRevealCard. The core name adds
     * Card, unlike the schema name.
     */
    override fun fromContentFeedItemSlideToReveal(deepLinkManager: DeepLinkManager, details: ContentFeedItemSlideToRevealDetails?): SectionContentItem.ContentFeedItemSlideToRevealCard? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemSlideToReveal(deepLinkManager, details)
    }

    override fun fromContentFeedItemSmallLogoDetails(deepLinkManager: DeepLinkManager, details: ContentFeedItemSmallLogoDetails?): SectionContentItem.ContentFeedItemSmallLogo? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemSmallLogoDetails(deepLinkManager, details)
    }

    override fun fromContentFeedItemTimeBasedOfferCard(deepLinkManager: DeepLinkManager, details: ContentFeedItemTimeBasedOfferCardDetails?): SectionContentItem.ContentFeedItemTimeBasedOfferCard? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemTimeBasedOfferCard(deepLinkManager, details)
    }

    /**
     * The parameter name venues differs from the details used elsewhere, but the delegation works
     * the same way.
     */
    override fun fromContentFeedItemVenuesDetails(venues: ContentFeedItemVenues?): SectionContentItem.ContentFeedItemVenues? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemVenuesDetails(venues)
    }

    override fun fromContentFeedItemWelcomeOffer(deepLinkManager: DeepLinkManager, details: ContentFeedItemWelcomeOfferDetails?): SectionContentItem.ContentFeedItemWelcomeOffer? {
        return super<BaseSectionContentItemMapper>.fromContentFeedItemWelcomeOffer(deepLinkManager, details)
    }

    /**
     * Settings rows are handled locally by the private mapper below. Every other variant goes to
     * the base from(), so a new variant needs a branch here only if it must differ from the base.
     */
    override fun from(deepLinkManager: DeepLinkManager, data: ContentFeedSectionContentDetails.Item): SectionContentItem? {
        // The when checks the concrete subclass of the schema item. For example, an
        // AsContentFeedItemSettingsRow item has its settings-row fragment pulled out through
        // fragments() and is built by the private mapper below. Every other subclass falls to
        // else, so settings rows never reach the base from(). The result is nullable because
        // either branch may yield null.
        return when (data) {
            is ContentFeedSectionContentDetails.AsContentFeedItemSettingsRow -> fromContentFeedItemSettingsRowDetails(deepLinkManager, data.fragments().contentFeedItemSettingsRowDetails())
            else -> super<BaseSectionContentItemMapper>.from(deepLinkManager, data)
        }
    }

    /**
     * This is private and is reached only from from(), which passes the fragment taken from an
     * AsContentFeedItemSettingsRow item.
     */
    private fun fromContentFeedItemSettingsRowDetails(deepLinkManager: DeepLinkManager, data: ContentFeedItemSettingsRowDetails?): SectionContentItem.ContentFeedItemSettingsRow? {
        // A null fragment short-circuits to null, and neither AnalyticMapper nor UrlActionMapper
        // is called. Inside, a null analytics list stays null, and an empty list maps to an empty
        // list. Each entry of a non-empty list is converted in order from its
        // analyticPropertyDetails fragment. id and title are passed through exactly as the
        // fragment returns them.
        return data?.let {
            // subtitle reads nullableSubtitle(), so a row without a subtitle is still built.
            // urlAction is null-safe through every step of the chain. When the schema has no
            // urlAction, null reaches fromNullableUrlActionDetails, and that mapper decides the
            // result.
            SectionContentItem.ContentFeedItemSettingsRow(
                id = it.id(),
                analytics = it.analytics()?.map { analytic ->
                    AnalyticMapper.from(analytic.fragments().analyticPropertyDetails())
                },
                title = it.title(),
                subtitle = it.nullableSubtitle(),
                urlAction = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, it.urlAction()?.fragments()?.urlActionDetails())
            )
        }
    }
}
