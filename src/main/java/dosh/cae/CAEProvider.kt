/*
 * Builds CAE events from analytics calls and hands them to a CAEDispatcher backed by Room storage.
 * Each event takes a snapshot of the base info from CAEBaseInfoProvider and of the user,
 * marketplace id, location and variants held at that moment, so identify and update calls affect
 * only later events. Every path ends in addEvent, which drops names listed by setEventConfig.
 * CAEStorage builds new batches by calling createBatch through a function reference.
 */
package dosh.cae

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import dosh.cae.analytics.AnalyticsProvider
import dosh.cae.analytics.Screen
import dosh.cae.dto.CAEBatch
import dosh.cae.event.CAEBaseEvent
import dosh.cae.event.CAEErrorEvent
import dosh.cae.event.CAEEvent
import dosh.cae.event.CAELifeCycleEvent
import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventData
import dosh.cae.model.CAEVariant
import dosh.cae.storage.CAEDatabase
import dosh.cae.storage.CAEStorage
import dosh.core.Location
import dosh.core.model.Experiments
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.utils.noOp
import okhttp3.OkHttpClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The CAE analytics provider. Each tracked call becomes a CAE event carrying the base info, the
 * user, the location and the experiment variants; the dispatcher stores it in a batch and sends the
 * batches to [CAEProperties.baseUrl]. Events whose name [setEventConfig] excludes are dropped.
 */
class CAEProvider(
    lifecycleMonitorStore: LifecycleMonitorStore,
    application: Application,
    okHttpClient: OkHttpClient,
    caeProperties: CAEProperties,
    private val caeBaseInfoProvider: CAEBaseInfoProvider,
    private val caeDeviceProvider: CAEDeviceProvider
) : AnalyticsProvider {

    /**
     * Readable from outside, but set only by identifyUser and clearUser. It is read whenever
     * events and new batches are built.
     */
    var userId: String? = null
        private set
    private var marketplaceUserId: String? = null
    private var location: Location? = null
    private var variants: List<CAEVariant>? = null
    private var excludedEvents: List<String> = emptyList()

    /**
     * Uses the same date pattern as the createBatch timestamp, so the dates Gson writes match it.
     */
    private val gson: Gson = GsonBuilder().setDateFormat(CAEBatch.ISO_8061).create()

    /**
     * Declared before caeDispatcher because the dispatcher takes caeStorage at construction. gson
     * is already set above, and createBatch uses it.
     */
    private val caeStorage = CAEStorage(CAEDatabase.getDatabase(application), gson, ::createBatch,
        Schedulers.io(), AndroidSchedulers.mainThread())

    private val caeDispatcher = CAEDispatcher(lifecycleMonitorStore, gson, caeStorage, Schedulers.computation(),
        Schedulers.io(), AndroidSchedulers.mainThread(), okHttpClient, caeProperties.baseUrl)

    override fun track(eventName: String, vararg attributes: Pair<String, Any?>) {
        addEvent(eventName, event { CAEEvent(it, eventName, attributes.toMetadata()) })
    }

    /**
     * Tracks an event named after the screen's state, with no attributes.
     */
    override fun track(screen: Screen) = track(screen.state)

    override fun trackError(message: String, code: String, severity: String, vararg attributes: Pair<String, Any?>) {
        // The exclusion check treats the error code, not the message, as the event name.
        addEvent(code, event { CAEErrorEvent(it, attributes.toMetadata(), severity, message, code) })
    }

    fun trackLifecycle(sdkLifeCycleEvent: CAELifeCycleEvent.SDKLifeCycleEvent) {
        addEvent(sdkLifeCycleEvent.state, event { CAELifeCycleEvent(it, sdkLifeCycleEvent) })
    }

    /**
     * Tracks an event built elsewhere; its own variant and (when [CAEEventData.overrideUserId]) user
     * replace the provider's.
     */
    fun trackEvent(caeEventData: CAEEventData) {
        val caeEvent = event { CAEEvent(it, caeEventData.name, caeEventData.properties) }
        // A non-null variant replaces the whole variants list with just that one variant.
        caeEventData.variants?.let { caeEvent.variants = listOf(it) }
        // When overrideUserId is set, the event's userId replaces the provider's, even when it is
        // null.
        if (caeEventData.overrideUserId) caeEvent.userId = caeEventData.userId
        addEvent(caeEventData.name, caeEvent)
    }

    override fun setExperimentVariants(experiments: Experiments) {
        // Replaces the whole list. Events already queued keep the variants they were built with.
        variants = experiments.experimentsMap.values.map { CAEVariant(it.name, it.variant) }
    }

    /**
     * @param events names of the events not to send
     */
    fun setEventConfig(events: List<String>) {
        // Names match the one passed to addEvent exactly, including case.
        excludedEvents = events
    }

    override fun identifyUser(userId: String?) {
        this.userId = userId
    }

    fun identifyMarketId(marketId: String) {
        marketplaceUserId = marketId
    }

    override fun clearUser() {
        userId = null
        marketplaceUserId = null
    }

    override fun updateLocation(location: Location?) {
        this.location = location
    }

    /**
     * The single pair becomes the only attribute of a tracked event.
     */
    override fun log(event: String, parameters: Pair<String, Any?>) = track(event, parameters)

    /**
     * CAE batches and events carry no user attributes.
     */
    override fun setUserAttribute(attributes: Array<Pair<String, Any?>>) = noOp()

    /**
     * Creates the event from fresh base props, then copies the provider's current user,
     * marketplace id, location and variants. trackEvent may overwrite these afterwards.
     */
    private fun <T : CAEBaseEvent> event(create: (CAEBaseEventProps) -> T): T = create(
        CAEBaseEventProps(
            caeBaseInfoProvider.appVersion,
            caeBaseInfoProvider.applicationId,
            caeBaseInfoProvider.sdkVersion,
            caeBaseInfoProvider.sessionId,
            caeBaseInfoProvider.foregroundId,
            caeBaseInfoProvider.foregroundTs,
            caeBaseInfoProvider.timeZone,
            caeBaseInfoProvider.languages
        )
    ).apply {
        userId = this@CAEProvider.userId
        marketplaceUserId = this@CAEProvider.marketplaceUserId
        location = this@CAEProvider.location
        variants = this@CAEProvider.variants
    }

    private fun addEvent(name: String, caeEvent: CAEBaseEvent) {
        if (name in excludedEvents) return
        caeDispatcher.addEvent(caeEvent)
    }

    /**
     * CAEStorage calls this when it needs a new batch, so the user and marketplace ids are those
     * held at that moment. Locale.US keeps the timestamp digits ASCII under any device locale. A
     * new SimpleDateFormat per call means no instance is shared across threads. Null languages
     * stay null rather than becoming an empty array.
     */
    private fun createBatch() = CAEBatch(
        gson.toJsonTree(caeDeviceProvider.getCAEDevice()).asJsonObject,
        SimpleDateFormat(CAEBatch.ISO_8061, Locale.US).format(Date()),
        caeBaseInfoProvider.appVersion,
        caeBaseInfoProvider.sdkVersion,
        caeBaseInfoProvider.applicationId,
        caeBaseInfoProvider.languages?.let { gson.toJsonTree(it).asJsonArray },
        caeBaseInfoProvider.sessionId,
        userId,
        marketplaceUserId,
        JsonArray()
    )

    /**
     * Null values are dropped and a repeated key keeps its last value, e.g. ("a" to 1, "b" to
     * null, "a" to 2) gives {a=2}.
     */
    private fun Array<out Pair<String, Any?>>.toMetadata(): Map<String, Any> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    data class CAEAmazonError(val message: String?, val code: String)

    data class CAEBranchError(val message: String?, val code: String?)
}
