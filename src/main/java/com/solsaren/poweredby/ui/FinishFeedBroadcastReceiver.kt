/*
 * The receiver is registered with the filter from buildIntentFilter and fired by the intent from
 * buildFinishIntent. Both are built from the same action string, so they always match each other.
 */
package com.solsaren.poweredby.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Finishes the rewards activity that registered it when PoweredByDosh.dismissDoshRewards sends the
 * finish broadcast.
 */
class FinishFeedBroadcastReceiver(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored, and the activity stays open.
        if (intent.action == ACTION_FINISH_FEED) {
            activity.finish()
        }
    }

    companion object {
        private const val ACTION_FINISH_FEED = "com.solsaren.poweredby.action.FINISH_FEED"

        fun buildIntentFilter() = IntentFilter(ACTION_FINISH_FEED)

        fun buildFinishIntent() = Intent(ACTION_FINISH_FEED)
    }
}
