package dosh.core.arch.utils

import dosh.core.model.Experiment
import dosh.core.model.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlobalPreferencesImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savedValuesSurviveANewInstance() {
        GlobalPreferencesImpl(context).apply {
            save("text", "value")
            save("time", 42L)
            save("flag", false)
            save("keys", hashSetOf("a", "b"))
            save("feature", Feature(true, null, "ca_boost_v1"))
            save("experiment", Experiment("ca_onboarding_join_card", "B"))
            setFeaturesActivated(listOf("ca_boost_v1"))
        }

        val reopened = GlobalPreferencesImpl(context)
        assertEquals("value", reopened.get<String?>("text", null))
        assertEquals(42L, reopened.get("time", 0L))
        assertFalse(reopened.get("flag", true))
        assertEquals(setOf("a", "b"), reopened.getElements("keys"))
        assertEquals(Feature(true, null, "ca_boost_v1"), reopened.getFeature("feature", ""))
        assertEquals(Experiment("ca_onboarding_join_card", "B"), reopened.getExperiment("experiment", ""))
        assertTrue(reopened.isFeatureActivated("ca_boost_v1"))
        assertFalse(reopened.isFeatureActivated("ca_spotlight_cards_v1"))
    }

    @Test
    fun missingAndRemovedKeysGiveTheDefaults() {
        val preferences = GlobalPreferencesImpl(context)
        preferences.save("text", "value")
        preferences.remove("text")

        assertEquals("default", preferences.get("text", "default"))
        assertNull(preferences.getElements("keys"))
        assertEquals(Feature(), preferences.getFeature("feature", ""))
        assertNull(preferences.getExperiment("experiment", ""))
    }
}
