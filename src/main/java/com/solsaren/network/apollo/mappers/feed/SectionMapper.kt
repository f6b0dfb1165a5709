/*
 * Converts a GraphQL content-feed section fragment into one of three core Section models, picking
 * the model by the fragment's concrete runtime type. The public from method checks the type and
 * hands off to one builder per variant. All three builders copy the same shared fields and pass
 * nested fragments to other feed mappers. Optional nested fields are reached through safe calls,
 * so an absent sub-object reaches its mapper as null. The builders differ only in extra fields:
 * Standard adds pill, title icon and title action, while Timed adds an expiration parsed by a
 * shared field parser.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.Base64ImageMapper
import com.solsaren.network.apollo.mappers.UrlActionMapper
import com.solsaren.network.apollo.parsers.DoshFieldParser
import com.solsaren.network.apollo.parsers.FieldParser
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Section
import dosh.schema.model.authed.fragment.ContentFeedSectionDetails

object SectionMapper {

    /**
     * Created once with the object and reused by every call; only fromTimed uses it, to turn the
     * raw expiration value into a date-time.
     */
    private val parser: FieldParser = DoshFieldParser()

    /**
     * Branches are tested top to bottom, so the Standard and Timed checks run before the general
     * AsContentFeedSection one. A null input, or any other fragment subtype, gives null rather
     * than throwing, so callers must handle a missing section.
     */
    fun from(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedSectionDetails?
    ): Section? = when (data) {
        is ContentFeedSectionDetails.AsContentFeedSectionStandard -> fromStandard(deepLinkManager, data)
        is ContentFeedSectionDetails.AsContentFeedSectionTimed -> fromTimed(deepLinkManager, data)
        is ContentFeedSectionDetails.AsContentFeedSection -> fromDefault(deepLinkManager, data)
        else -> null
    }

    /**
     * Maps the fields shared by all variants, plus pill, a Base64 title icon and a title action.
     * Layout and content are read without safe calls and so are treated as required. Button,
     * fallback layout, pill, icon and title action may each be absent. Analytics stays null when
     * the list is missing, and otherwise maps each entry in order.
     */
    private fun fromStandard(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedSectionDetails.AsContentFeedSectionStandard
    ) = Section.Standard(
        id = data.id(),
        title = data.title(),
        description = data.description(),
        actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.button()?.fragments()?.urlActionButtonDetails()),
        canFallbackToInterface = data.canFallbackToInterface(),
        layout = LayoutMapper.from(data.layout()),
        fallbackLayout = LayoutMapper.fromContentFeedSectionLayoutBasicDetails(data.fallbackLayout()?.fragments()?.contentFeedSectionLayoutBasicDetails()),
        content = ContentMapper.from(deepLinkManager, data.content().fragments().contentFeedSectionContentDetails()),
        analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
        shouldAutoScroll = data.shouldAutoScroll(),
        includeSeparator = data.includeSeparator(),
        pill = ContentFeedSectionPillMapper.fromContentFeedSectionPillDetails(data.pill()?.fragments()?.contentFeedSectionPillDetails()),
        showsExpiredItems = data.showsExpiredItems(),
        titleIconBase64 =    Base64ImageMapper.fromNullableBase64ImageDetails(data.titleIconBase64()?.fragments()?.base64ImageDetails()),
        titleAction =  UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager = deepLinkManager, details = data.titleAction()?.fragments()?.urlActionDetails())
        )

    /**
     * Same shared fields as fromStandard, with no pill, icon or title action, plus an expiration
     * converted through the shared parser.
     */
    private fun fromTimed(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedSectionDetails.AsContentFeedSectionTimed
    ) = Section.Timed(
        id = data.id(),
        title = data.title(),
        description = data.description(),
        actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.button()?.fragments()?.urlActionButtonDetails()),
        canFallbackToInterface = data.canFallbackToInterface(),
        layout = LayoutMapper.from(data.layout()),
        fallbackLayout = LayoutMapper.fromContentFeedSectionLayoutBasicDetails(data.fallbackLayout()?.fragments()?.contentFeedSectionLayoutBasicDetails()),
        content = ContentMapper.from(deepLinkManager, data.content().fragments().contentFeedSectionContentDetails()),
        analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
        shouldAutoScroll = data.shouldAutoScroll(),
        includeSeparator = data.includeSeparator(),
        expiration = parser.toDateTime(data.expiration()),
        showsExpiredItems = data.showsExpiredItems(),
    )

    /**
     * Fallback variant, with only the shared fields and none of the Standard or Timed extras.
     */
    private fun fromDefault(
            deepLinkManager: DeepLinkManager,
            data: ContentFeedSectionDetails.AsContentFeedSection
    ) = Section.Default(
        id = data.id(),
        title = data.title(),
        description = data.description(),
        actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.button()?.fragments()?.urlActionButtonDetails()),
        canFallbackToInterface = data.canFallbackToInterface(),
        layout = LayoutMapper.from(data.layout()),
        fallbackLayout = LayoutMapper.fromContentFeedSectionLayoutBasicDetails(data.fallbackLayout()?.fragments()?.contentFeedSectionLayoutBasicDetails()),
        content = ContentMapper.from(deepLinkManager, data.content().fragments().contentFeedSectionContentDetails()),
        analytics = data.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
        shouldAutoScroll = data.shouldAutoScroll(),
        includeSeparator = data.includeSeparator(),
        showsExpiredItems = data.showsExpiredItems()
    )
}
