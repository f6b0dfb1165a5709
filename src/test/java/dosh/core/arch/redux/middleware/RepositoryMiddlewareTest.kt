package dosh.core.arch.redux.middleware

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.TokenTest.Companion.jwt
import com.solsaren.network.apollo.ApolloEndpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.threading.RxApolloUtility
import com.solsaren.network.threading.RxPoweredByThreadRepository
import com.solsaren.poweredby.PoweredByConfigurationProvider
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.core.ApplicationId
import dosh.core.GoogleAdIdRetriever
import dosh.core.GraphQLProperties
import dosh.core.PartnerType
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.authentication.AuthService
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.appstate.PoweredByAppState
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.rekotlin.Middleware
import rx.android.schedulers.AndroidSchedulers
import rx.plugins.RxJavaHooks
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.Collections

/**
 * The middleware that the provider builds on the PoweredBy repository, through the store as
 * PoweredByReduxBuilder builds it and the real repository, whose server answers each operation.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryMiddlewareTest {
    private val rig = CAETestRig().also { RxJavaHooks.reset() }
    private val requests = Collections.synchronizedList(mutableListOf<JsonObject>())
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                requests.add(body)
                return MockResponse().setBody(ANSWERS.getValue(body["operationName"].asString))
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }
    private val store = run {
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, server.url("/").toString())
        val caeAnalyticsService = CAEAnalyticsService(rig.provider)
        val sessionProvider = PoweredBySessionProvider().apply { appId = CAETestRig.APPLICATION_ID }
        val interceptor = PoweredByAuthInterceptor("ff2196f3", GoogleAdIdRetriever(), setOf("BUTTON_SDK"), caeAnalyticsService)
        val tokenPrecondition = PoweredByTokenPrecondition(sessionProvider, interceptor, caeAnalyticsService)
        tokenPrecondition.sessionTokenFetcher = { callback -> callback(jwt(System.currentTimeMillis() / 1000 + 3600)) }
        val baseUrl = PoweredByConfigurationProvider.getGraphQLBaseUrl(ApplicationId.create(CAETestRig.APPLICATION_ID)!!, PartnerType.DOSH)
        val utility = ApolloUtility(ApolloEndpoint(OkHttpClient(), interceptor, GraphQLProperties(baseUrl, listOf()), PartnerType.DOSH),
            caeAnalyticsService, EventBus())
        val deepLinkManager = DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false))
        val repository = RxPoweredByThreadRepository(RxApolloUtility(utility, deepLinkManager), utility, AndroidSchedulers.mainThread(),
            PoweredBySessionPrecondition(sessionProvider, interceptor, configurationResponseSuccess = {}, configurationResponseError = {}),
            rig.provider, CAEImpressionsTracker(rig.provider), tokenPrecondition, deepLinkManager)
        val authService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as AuthService<*>
        val middleware: List<Middleware<PoweredByAppState>> = listOf(
            AccountTransactionMiddleware(repository, rig.provider),
            InitializationMiddleware(repository),
            PoweredByOffersWidgetMiddleware(repository),
            PoweredByAccountsMiddleware(repository, AccountsAnalyticsService(AnalyticsProvidersDAO(listOf(rig.provider))), authService)
        )
        PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), middleware)
    }
    private val state get() = store.state

    @After
    fun tearDown() {
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        server.shutdown()
        rig.close()
    }

    private fun awaitMainThread(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun sent(operation: String) = requests.filter { it["operationName"].asString == operation }

    @Test
    fun cardsLoad() {
        store.dispatch(AccountsAndCardsAction.Load)
        awaitMainThread { state.accountsAppState.cards != null }
        assertEquals(listOf("c1"), state.accountsAppState.cards!!.map { it.cardId })
        assertFalse(state.accountsAppState.accountsLoading.isLoading)
    }

    @Test
    fun aWidgetFetchedAheadIsShownOnceThenFetchedAgain() {
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidget("w", false))
        awaitMainThread { state.poweredByOffersWidgetAppState.widgets["w"]?.fetching == false }
        assertEquals("s-2", state.poweredByOffersWidgetAppState.widgets["w"]!!.widgetDetails!!.sessionId)

        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget("w"))
        assertTrue(state.poweredByOffersWidgetAppState.widgets["w"]!!.used)
        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget("w"))
        awaitMainThread { sent("OffersWidget").size == 2 && state.poweredByOffersWidgetAppState.widgets["w"]?.fetching == false }
        assertEquals(2, sent("OffersWidget").size)
    }

    @Test
    fun transactionsRefreshThenPage() {
        store.dispatch(AccountTransactionAction.Refresh)
        awaitMainThread { !state.transactionSummaryAppState.itemsLoading }
        val first = sent("GetAccountSummary").single()["variables"].asJsonObject
        assertTrue(first["lastToken"].isJsonNull)
        assertEquals(30, first["pageSize"].asInt)
        assertEquals(listOf("SUCCEEDED", "FAILED"), first["statusFilter"].asJsonArray.map { it.asString })
        assertEquals("Activity", state.transactionSummaryAppState.transactionsTitle)
        assertEquals("\$5 earned", state.transactionSummaryAppState.headerDetail)
        assertNull(state.transactionSummaryAppState.error)

        store.dispatch(AccountTransactionAction.LoadMoreItems)
        awaitMainThread { !state.transactionSummaryAppState.loadingMore }
        assertEquals("t2", sent("GetAccountSummary")[1]["variables"].asJsonObject["lastToken"].asString)
    }

    companion object {
        private val ANSWERS = mapOf(
            "GetUserConfiguration" to """{"data":{"userConfiguration":{"__typename":"UserConfiguration",
                "user":{"__typename":"User","userId":"u1","marketplaceUserId":"m1","marketplaceEnvironment":"SANDBOX",
                "externalUserId":"e1","marketplace":"stub"},"experiments":[],"features":[]},
                "vendorKeys":{"__typename":"VendorKeys","buttonApplicationId":null},
                "consumerAppEventsConfig":{"__typename":"ConsumerAppEventsConfig","exclusions":[]}}}""",
            "GetCards" to """{"data":{"linkedCards":{"__typename":"LinkedCards","cards":[{"__typename":"LinkedCard","cardId":"c1",
                "network":"VISA","last4":"4242","description":"Visa 4242","thumbnailImage":{"__typename":"Base64Image",
                "base64":"iVBOR","scaleFactor":2,"tintColor":null}}]}}}""",
            "OffersWidget" to """{"data":{"offersWidget":{"__typename":"OffersWidget","offerItems":[],"button":null,"session":"s-2"}}}""",
            "GetAccountSummary" to """{"data":{"wallet":{"__typename":"Wallet","transactions":{"__typename":"WalletTransactions",
                "results":[],"pagination":{"__typename":"PageInfo","cursor":"t2","hasNextPage":true}},"pendingTransactions":[],
                "transactionsInfo":null,"pendingTransactionsTitle":"Pending","transactionsTitle":"Activity"},
                "walletStats":{"__typename":"WalletStats","detail":"${'$'}5 earned"}}}"""
        )
    }
}
