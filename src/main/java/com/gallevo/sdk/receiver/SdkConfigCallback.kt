/*
 * Fetches the sdk config, stores it when the fetch succeeds and tears the sdk down when it fails,
 * then queues the follow-up PostConfigAction in either case.
 */
package com.gallevo.sdk.receiver

import android.content.Context
import com.gallevo.sdk.core.AppIdentifiers
import com.gallevo.sdk.core.BackgroundExecutor
import com.gallevo.sdk.core.ConfigFetchStatus
import com.gallevo.sdk.core.JobConsumer
import com.gallevo.sdk.core.Logger2
import com.gallevo.sdk.core.SdkConfig
import com.gallevo.sdk.core.TripServiceManager
import com.gallevo.sdk.database.AppDatabase

/**
 * Fetches the SdkConfig and tears the sdk down when it can't be fetched.
 */
internal class SdkConfigCallback(
    val primaryContext: Context,
    val secondaryContext: Context
) : JobConsumer{
    override fun fetchSdkConfig(job: Any) {
        val ctx = primaryContext
        val database = AppDatabase.getInstance(ctx)
        val cache = database.getSdkConfigCache()
        val appId = AppIdentifiers.IdProvider.provider.getId(ctx)
        val sdkConfig = SdkConfig.fetch(ctx, database, cache, appId)
        // A null result and any status other than OK both count as failure and lead to tearDown.
        if (sdkConfig != null && sdkConfig.status == ConfigFetchStatus.OK) {
            Logger2.log("PublicAPIUtility", "handleSdkConfigSchemaVersionChange", "Sdk config fetched. Setting auth response")
            database.saveSdkConfig(sdkConfig)
        } else {
            Logger2.logWarning("PublicAPIUtility", "handleSdkConfigSchemaVersionChange", "Couldn't fetch sdk config. Tearing down the sdk.")
            TripServiceManager.tearDown(ctx)
        }
        // This line runs after both branches, so PostConfigAction is queued on BackgroundExecutor
        // even after a teardown.
        BackgroundExecutor.execute(primaryContext, PostConfigAction(this));
    }
}
