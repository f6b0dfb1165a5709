/*
 * Stores a device UUID and a BehaviorFlags object, serialized to JSON by Gson, in a private
 * SharedPreferences file. Each setter writes synchronously with commit through one shared editor.
 */
package com.dalratix.idplus.devicerisk.androidsdk.sharedPrefs

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags

class DalratixSharedPrefs(var activity: FragmentActivity) {
    private val sharedPreferences: SharedPreferences =
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val prefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
    private val gson = Gson()

    /**
     * Returns an empty string, not null, when no UUID has been stored.
     */
    fun getUUID(): String? = sharedPreferences.getString(DALRATIX_DEVICE_UUID, "")

    fun setUUID(uuid: String) {
        prefsEditor.putString(DALRATIX_DEVICE_UUID, uuid).commit()
    }

    /**
     * An unset key passes an empty string to Gson, which returns null for empty input.
     */
    fun getFlag(): BehaviorFlags? = sharedPreferences.getString(FLAGS, "").let {
        gson.fromJson(it, BehaviorFlags::class.java)
    }

    /**
     * Overwrites any stored flags with the full JSON of the given object.
     */
    fun setFlag(flags: BehaviorFlags) {
        prefsEditor.putString(
            FLAGS,
            gson.toJson(flags)
        ).commit()
    }


    companion object {
        const val PREF_NAME = "dalratix_pref"
        const val DALRATIX_DEVICE_UUID = "DalratixDeviceRiskUUID"
        const val FLAGS = "dalratix_flags"
        const val TAG = "DalratixSigmaDevice"
    }

}
