/*
 * Runs post-trip analysis over trips stored since the trip-summary upload watermark. It builds the
 * trip context and one TripAnalyzer result set, then hands each unanalyzed trip in turn to
 * PostTripAnalyzer together with a single AnalysisState shared across the whole loop.
 */
package com.gallevo.sdk.core

import android.content.Context
import com.gallevo.sdk.data.Trip
import com.gallevo.sdk.database.AppDatabase
import kotlinx.coroutines.Job

/**
 * Analyzes stored trips that have not been analyzed yet.
 */
class TripAnalyzerTask(
    private val context: Context,
    private val dataStore: BluetoothDeviceStore,
    private val job: Job,
): Runnable {
    override fun run() {
        // Fetch the current trip settings.
        val db = AppDatabase.getInstance(context)
        val tripContext = TripContext.create(context, db.connectionStore.connectionStatus)

        val tripAnalyzer = TripAnalyzer(context, db.driverId, dataStore)
        val tripAnalyzerResults = tripAnalyzer.analyze()
        val analysisState = AnalysisState()

        val tripAnalyzeWatermark = dataStore.uploadStore.getUploadWatermark(UploadType.TripSummary)
        val tripsSince = dataStore.getItems(Trip::class.java, tripAnalyzeWatermark, now(), -1)
        for (trip in tripsSince) {
            // Cancellation is checked between trips, so a cancelled job stops before starting the
            // next one.
            if (job.isCancelled) {
                break
            }
            if (trip.state == Trip.State.ANALYZED) {
                continue
            }
            val analyzed = PostTripAnalyzer().analyze(
                context,
                dataStore,
                trip,
                tripContext.tripSettings,
                tripAnalyzerResults,
                analysisState,
                job
            )
            if (!analyzed) {
                Logger.log("TripAnalyzerTask", "analyzeTrips", "Post trip analysis failed for trip: %d", trip.timestamp)
                // The first failure ends the run, leaving that trip and all later ones unanalyzed
                // for a later run.
                break
            } else {
                Logger.log("TripAnalyzerTask", "analyzeTrips", "Post trip analysis succeeded for trip: %d", trip.timestamp)
            }
        }
    }
}
