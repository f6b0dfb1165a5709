/*
 * Wraps ApolloUtility's query and mutate calls in RxJava Single and Completable results for
 * specific GraphQL operations. Each method builds or receives an Apollo operation, sends it to an
 * Endpoint and maps the returned data into core model types, handing the shared deepLinkManager to
 * the mappers that take it. Mutations whose payload is only a success flag turn a missing payload
 * into false, and those whose data is not needed are reduced to a Completable.
 */
package com.solsaren.network.threading

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.solsaren.network.Endpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.apollo.mappers.EducationalAlertMapper
import com.solsaren.network.apollo.mappers.SearchLocationSegmentMapper
import com.solsaren.network.apollo.mappers.brand.VenueMapper
import com.solsaren.network.apollo.mappers.feed.ContentMapper
import com.solsaren.network.apollo.mappers.feed.SectionMapper

import dosh.core.Location
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.EducationalAlert
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.SearchLocationSegment
import dosh.core.model.Section
import dosh.core.model.feed.Content
import dosh.core.model.feed.Venue
import dosh.schema.model.authed.ActOnContentFeedItemBonusMutation
import dosh.schema.model.authed.ActivateFeaturesMutation
import dosh.schema.model.authed.ActivateOfferItemMutation
import dosh.schema.model.authed.ActivateSlideToRevealOfferMutation
import dosh.schema.model.authed.ActivateWelcomeOfferMutation
import dosh.schema.model.authed.GeocodeLookupQuery
import dosh.schema.model.authed.GetContentFeedSectionNextPageQuery
import dosh.schema.model.authed.GetEducationalAlertResponseQuery
import dosh.schema.model.authed.GetVenuesQuery
import dosh.schema.model.authed.PingQuery
import dosh.schema.model.authed.type.GeoPointInput
import dosh.schema.model.authed.type.GeoSearchContext

import rx.Completable
import rx.Single

/**
 * Only the methods marked open can be overridden in subclasses. activateExperiment,
 * getEducationalAlert and activateOfferItem cannot.
 */
open class RxApolloUtility(
    val apolloUtility: ApolloUtility,
    val deepLinkManager: DeepLinkManager
) {

    /**
     * Sends the ping query to Endpoint.AUTHENTICATED and emits its data unchanged.
     */
    fun testUserAuthToken(
        endpoint: Endpoint,
        query: Query<PingQuery.Data, PingQuery.Data, *>
    ): Single<PingQuery.Data> {
        return apolloUtility.query(
            Endpoint.AUTHENTICATED,
            query
        )

    }


    open fun getFeedSectionContent(
        endPoint: Endpoint,
        query: GetContentFeedSectionNextPageQuery
    ): Single<Content> {
        return apolloUtility
            .query(
                endPoint,
                query
            )
            .map {

                // A null contentFeedSection makes the map throw IllegalStateException, which the
                // Single delivers as an error instead of emitting null.
                it.contentFeedSection()?.run {
                    // Only the contentFeedSectionContentDetails fragment is passed to
                    // ContentMapper, together with deepLinkManager.
                    val fragment =
                        this.content().fragments().contentFeedSectionContentDetails()
                    ContentMapper.from(deepLinkManager, fragment)
                } ?: throw IllegalStateException("Content section cannot be null")
            }
    }


    open fun activateFeedBonus(
        authenticated: Endpoint,
        mutation: ActOnContentFeedItemBonusMutation
    ): Completable  {

        // toCompletable discards the mutation data, so subscribers see only completion or an
        // error.
        return apolloUtility.mutate(
            authenticated,
            mutation
        )
            .toCompletable()
    }


    open fun activateSlideToRevealOffer(
        endPoint: Endpoint,
        mutation: ActivateSlideToRevealOfferMutation
    ): Single<Boolean> {
        // A null payload or a null success value both map to false, so the Single emits a Boolean
        // instead of failing.
        return apolloUtility.mutate(
            endPoint,
            mutation
        ).map { it.activateSlideToRevealOffer()?.success() ?: false }

    }

    open fun activateWelcomeOffer(
        endPoint: Endpoint,
        mutation: ActivateWelcomeOfferMutation
    ): Single<Section> {
        return apolloUtility.mutate(
            endPoint,
            mutation
        ).map {
            // The fragment chain uses safe calls, so SectionMapper.from may receive null when the
            // mutation returns no payload.
            SectionMapper.from(
                deepLinkManager,
                it.activateWelcomeOffer()?.fragments()?.contentFeedSectionDetails()
            )
        }
    }

    open fun getVenues(
        search: String?,
        categories: List<String>?,
        location: Location?,
        endPoint: Endpoint
    ): Single<List<Venue>> {

        // Converts the core Location into the schema GeoPointInput, mapping lon to lng; a null
        // location yields a null _location.
        val _location = location?.let {
            GeoPointInput.builder()
                .lat(it.lat)
                .lng(it.lon)
                .build()
        }

        // All three filters are wrapped with Input.optional, including values that may be null.
        val getVenuesQuery =
            GetVenuesQuery(Input.optional(search), Input.optional(categories), Input.optional(_location))

        return apolloUtility.query(
            endPoint,
            getVenuesQuery
        ).map { VenueMapper.mapToVenueDetails(it?.venues()) }
    }

    open fun searchLocationForOffers(
        endPoint: Endpoint,
        text: String
    ): Single<List<SearchLocationSegment>> {


        // The lookup is scoped to GeoSearchContext.OFFERS, so the text is resolved in the offers
        // context.
        val getLocations = GeocodeLookupQuery(text, Input.optional(GeoSearchContext.OFFERS))
        // The geocodeLookup fragments may be null, which is why they go to
        // SearchLocationSegmentMapper.fromNullable.
        return apolloUtility.query(
            endPoint,
            getLocations
        )
            .map { SearchLocationSegmentMapper.fromNullable(it.geocodeLookup()?.fragments()) }

    }

    fun activateExperiment(
        features: List<String>,
        endPoint: Endpoint
    ): Single<Boolean> {

        val activateFeaturesMutation = ActivateFeaturesMutation(features)

        return apolloUtility.mutate(
            endPoint,
            activateFeaturesMutation
        )
            .map {
                // As with slide-to-reveal, a missing payload or success value maps to false.
                it.activateFeatures()?.success() ?: false
            }

    }


    fun getEducationalAlert(
        alertId: String,
        endpoint: Endpoint
    ): Single<EducationalAlert> {

        val  getEducationalAlertResponseQuery =
            GetEducationalAlertResponseQuery(alertId)
        // The whole response data goes to EducationalAlertMapper together with deepLinkManager.
        return apolloUtility.query(
            endpoint,
            getEducationalAlertResponseQuery
        ).map { EducationalAlertMapper.fromAlertData(it, deepLinkManager) }

    }


    fun activateOfferItem(offerItemActivationDetails: OfferItemActivationDetails): Completable {

        // Only the activationContext of the details is sent; the mutation always targets
        // Endpoint.AUTHENTICATED and its result is dropped via toCompletable.
        val query = ActivateOfferItemMutation(offerItemActivationDetails.activationContext)

        return apolloUtility.mutate(Endpoint.AUTHENTICATED, query).toCompletable()
    }


}
