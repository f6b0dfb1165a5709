/*
 * Backs the preferences interface with one private SharedPreferences file, opened from the
 * application context. Every write goes through apply(), which updates memory at once and reaches
 * disk in the background.
 */
package dosh.core.arch.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dosh.core.model.Experiment
import dosh.core.model.Feature

/**
 * Keeps the values in the app's shared preferences: strings, booleans and numbers as they are,
 * sets of strings as string sets, and other objects as JSON.
 */
class GlobalPreferencesImpl(context: Context) : IGlobalPreferences {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    override fun save(key: String, value: Any?) {
        val editor = preferences.edit()
        // Null is checked first, so it removes the key. Set elements are stored by toString. Any
        // other type, such as a Double 1.5, goes to the JSON branch and is stored as the string
        // "1.5".
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    /**
     * Returns the stored value with an unchecked cast to T; a value saved as JSON comes back as
     * its JSON string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, defaultValue: T): T =
        if (preferences.contains(key)) preferences.all[key] as T else defaultValue

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun getElements(key: String): Set<String>? = preferences.getStringSet(key, null)

    /**
     * When the key is missing, [default] is parsed instead, so it must hold JSON text; a null
     * parse result is replaced by a new Feature().
     */
    override fun getFeature(key: String, default: String): Feature =
        gson.fromJson(preferences.getString(key, default), Feature::class.java) ?: Feature()

    override fun getExperiment(key: String, default: String): Experiment? =
        gson.fromJson(preferences.getString(key, default), Experiment::class.java)

    override fun isFeatureActivated(name: String): Boolean =
        preferences.getStringSet(ACTIVATED_FEATURES, null)?.contains(name) == true

    override fun setFeaturesActivated(names: List<String>) {
        // Adding a list to a set gives a new set: duplicate names collapse, and names already
        // stored are never dropped.
        val activated = preferences.getStringSet(ACTIVATED_FEATURES, null).orEmpty() + names
        preferences.edit().putStringSet(ACTIVATED_FEATURES, activated).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "dosh_global_preferences"
        private const val ACTIVATED_FEATURES = "dosh_activated_features"
    }
}
