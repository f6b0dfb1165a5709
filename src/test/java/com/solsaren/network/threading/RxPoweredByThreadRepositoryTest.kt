package com.solsaren.network.threading

import android.os.Looper
import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.Precondition
import com.solsaren.network.apollo.ApolloEndpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.standin.RewardsGraphQLStandIn
import com.solsaren.poweredby.PoweredByConfigurationProvider
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.core.ApplicationId
import dosh.core.GoogleAdIdRetriever
import dosh.core.GraphQLProperties
import dosh.core.Location
import dosh.core.PartnerType
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.error.DoshErrorListener
import dosh.core.error.DoshErrorManager
import dosh.core.error.DoshException
import dosh.core.model.Card
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.android.schedulers.AndroidSchedulers
import rx.plugins.RxJavaHooks
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RxPoweredByThreadRepositoryTest {

    private val rig = CAETestRig().also { RxJavaHooks.reset() }
    private val rewards = RewardsGraphQLStandIn()
    private val errors = Collections.synchronizedList(mutableListOf<DoshException>())
    private val sessionProvider = PoweredBySessionProvider().apply { appId = CAETestRig.APPLICATION_ID }
    private val caeAnalyticsService = CAEAnalyticsService(rig.provider)
    private val interceptor = PoweredByAuthInterceptor("ff2196f3", GoogleAdIdRetriever(), setOf("BUTTON_SDK"), caeAnalyticsService)
    private val tokenPrecondition = PoweredByTokenPrecondition(sessionProvider, interceptor, caeAnalyticsService)
    private val sessionPrecondition = PoweredBySessionPrecondition(
        sessionProvider, interceptor, configurationResponseSuccess = {}, configurationResponseError = {}
    )
    private lateinit var repository: RxPoweredByThreadRepository

    @Before
    fun setUp() {
        DoshErrorManager.listener = object : DoshErrorListener {
            override fun onErrorOccurred(error: DoshException) {
                errors.add(error)
            }
        }
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, rewards.graphQLUrl)
        val baseUrl = PoweredByConfigurationProvider.getGraphQLBaseUrl(ApplicationId.create(CAETestRig.APPLICATION_ID)!!, PartnerType.DOSH)
        val endpoint = ApolloEndpoint(OkHttpClient(), interceptor, GraphQLProperties(baseUrl, listOf()), PartnerType.DOSH)
        val utility = ApolloUtility(endpoint, caeAnalyticsService, EventBus())
        val deepLinkManager = DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false))
        repository = RxPoweredByThreadRepository(
            RxApolloUtility(utility, deepLinkManager), utility, AndroidSchedulers.mainThread(), sessionPrecondition,
            rig.provider, CAEImpressionsTracker(rig.provider), tokenPrecondition, deepLinkManager
        )
    }

    @After
    fun tearDown() {
        DoshErrorManager.listener = null
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        rewards.close()
        rig.close()
    }

    private fun awaitMainThread(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewLocationGoesWithTheRequestsAfterIt() {
        tokenPrecondition.sessionTokenFetcher = { callback -> callback(rewards.fetchToken()) }
        var cards: List<Card>? = null
        repository.getCards({ cards = it }, { throw it })
        awaitMainThread { cards != null }

        var doshId: String? = null
        repository.onLocationChanged(Location(37.12345, -122.5), { doshId = it }, { throw it })
        assertEquals("u1", doshId)
        cards = null
        repository.getCards({ cards = it }, { throw it })
        awaitMainThread { cards != null }
        // The session precondition fetched the user configuration once and kept both its ids.
        assertEquals(listOf("GetUserConfiguration", "GetCards", "GetCards"), rewards.operations)
        assertEquals(listOf(null, null, "37.123,-122.5"), rewards.requestHeaders.map { it.getFirst("X-Client-Location") })
    }

    @Test
    fun aTokenThatNeverComesFailsTheRequestAfterTheTimeout() {
        val resolved = mutableListOf<Precondition>()
        val laterPrecondition = object : Precondition() {
            override val priority = 1
            override fun isSatisfied(handlerHashCode: Int) = false
            override fun resolvePrecondition(handlerHashCode: Int) {
                resolved.add(this)
            }
        }
        tokenPrecondition.sessionTokenFetcher = { }

        // Listed first, but the token (priority 0) is waited for first; after its 30 seconds the
        // remaining precondition is not tried.
        val failure = runCatching { repository.setUpPreconditionHandler(listOf(laterPrecondition, tokenPrecondition)).toBlocking().value() }
        assertEquals("Could not get precondition", failure.exceptionOrNull()!!.cause!!.message)
        assertTrue(resolved.isEmpty())
        assertEquals(listOf<DoshException>(DoshException.TokenFetchTimeout), errors)
    }
}
