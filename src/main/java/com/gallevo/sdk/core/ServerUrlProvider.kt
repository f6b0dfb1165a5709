/*
 * Chooses the API base URL from the region saved in the app database settings, reading it on each
 * call so a changed region applies to the next lookup.
 */
package com.gallevo.sdk.core

import android.content.Context
import com.gallevo.sdk.GallevoRegion
import com.gallevo.sdk.database.AppDatabase

class ServerUrlProvider {
    companion object {
        const val globalServerURL = "https://api.telematics.example"
        const val euServerURL = "https://api.eu.telematics.example"

        @JvmStatic
        fun getServerUrl(context: Context): String {
            val db = AppDatabase.getInstance(context)
            val r = db.settingsStore.getRegion()
            // Only EU maps to the EU host; any other value gets the global host.
            return when(r) {
                GallevoRegion.EU -> { euServerURL }
                else -> { globalServerURL }
            }
        }
    }
}
