/*
 * Declares typed access to values stored by key: a generic save and get, removal, string sets,
 * features and experiments read from stored JSON, and a set of activated feature names.
 */
package dosh.core.arch.utils

import dosh.core.model.Experiment
import dosh.core.model.Feature

/**
 * Values the SDK keeps across launches, by key.
 */
interface IGlobalPreferences {
    /**
     * Stores [value] under [key]; null removes the key.
     */
    fun save(key: String, value: Any?)

    /**
     * The value stored under [key] as saved, or [defaultValue] when there is none.
     */
    fun <T> get(key: String, defaultValue: T): T

    /**
     * Deletes the value under [key], with the same effect as saving null.
     */
    fun remove(key: String)

    /**
     * The set of strings stored under [key], or null when there is none.
     */
    fun getElements(key: String): Set<String>?

    /**
     * The feature stored under [key]; [default] is read in its place when there is none, and a
     * disabled feature is given when neither holds one.
     */
    fun getFeature(key: String, default: String): Feature

    /**
     * The experiment stored under [key]; [default] is read in its place when there is none.
     */
    fun getExperiment(key: String, default: String): Experiment?

    /**
     * Whether the experiment of this feature was activated on the server.
     */
    fun isFeatureActivated(name: String): Boolean

    /**
     * Adds [names] to the set that isFeatureActivated checks.
     */
    fun setFeaturesActivated(names: List<String>)
}
