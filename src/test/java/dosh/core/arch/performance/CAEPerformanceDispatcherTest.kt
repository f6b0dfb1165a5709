/*
 * Pins Joda time at fixed offsets from T0 while a feed request goes through OkHttp. It then checks
 * that the CAE dispatcher turns the inspector's marks into three analytics events, in order:
 * presentation time up to the request, the request's network time, and render time after the
 * response. The rig records what its provider sends.
 */
package dosh.core.arch.performance

import com.solsaren.network.PerformanceInterceptor
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.PerformanceAnalyticsService
import dosh.core.performance.PerformanceEvent
import dosh.core.performance.TimePerformanceInspector
import dosh.core.utils.DateUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CAEPerformanceDispatcherTest {
    private lateinit var rig: CAETestRig

    @Before
    fun setUp() {
        rig = CAETestRig()
    }

    @After
    fun tearDown() {
        // Unpins the Joda clock so later tests see real time again.
        DateTimeUtils.setCurrentMillisSystem()
        rig.close()
    }

    @Test
    fun feedRequestNetworkAndRenderTimingsReachTheAnalytics() {
        val inspector = TimePerformanceInspector(emptyList())
        inspector.addDispatcher(CAEPerformanceDispatcher(PerformanceAnalyticsService(AnalyticsProvidersDAO(listOf(rig.provider)))))
        // The second interceptor runs inside PerformanceInterceptor and moves the clock to T0 +
        // 300 before proceeding. The request is therefore timed from 120 to 300, a duration of
        // 180.
        val client = OkHttpClient.Builder()
            .addInterceptor(PerformanceInterceptor(inspector))
            .addInterceptor { chain -> DateTimeUtils.setCurrentMillisFixed(T0 + 300); chain.proceed(chain.request()) }
            .build()
        val request = Request.Builder().url(rig.server.origin + "/graphql")
            .header("X-APOLLO-OPERATION-NAME", "GetContentFeedScreen").build()

        DateTimeUtils.setCurrentMillisFixed(T0)
        inspector.register(PerformanceEvent.FeedRequested)
        DateTimeUtils.setCurrentMillisFixed(T0 + 120)
        // The call runs on its own thread and is joined, so the request metric is recorded before
        // FeedRendered is registered at 500.
        thread { client.newCall(request).execute().close() }.join()
        DateTimeUtils.setCurrentMillisFixed(T0 + 500)
        inspector.register(PerformanceEvent.FeedRendered)

        // Each sent event is reduced to its name and metadata JSON; the expected durations are 120
        // − 0, 300 − 120 and 500 − 300.
        val sent = rig.sentEvents().map { it["body"].asJsonObject.let { body -> "${body["name"].asString} ${body["metadata"]}" } }
        assertEquals(listOf(
            "PerformanceMetrics {\"operation\":\"sdkPresentation\",\"startDate\":\"${date(0)}\",\"endDate\":\"${date(120)}\",\"duration\":120.0}",
            "RequestMetrics {\"headers\":\"[X-APOLLO-OPERATION-NAME: GetContentFeedScreen]\",\"operationName\":\"GetContentFeedScreen\"," +
                "\"startDate\":\"${date(120)}\",\"endDate\":\"${date(300)}\",\"duration\":180.0}",
            "PerformanceMetrics {\"operation\":\"mainFeedRender\",\"startDate\":\"${date(300)}\",\"endDate\":\"${date(500)}\",\"duration\":200.0}"
        ), sent)
    }

    /**
     * Formats T0 plus an offset with DateUtils.toFormat, which is how the expected startDate and
     * endDate strings are written.
     */
    private fun date(offset: Long) = DateUtils.toFormat(DateTime(T0 + offset))

    companion object {
        // A fixed base instant; only the offsets from it matter to the expected events.
        private const val T0 = 1_700_000_000_000L
    }
}
