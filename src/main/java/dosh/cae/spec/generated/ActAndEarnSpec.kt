/*
 * Declares the screen names and user events for bonus opt-in and bonus details taps, each a small
 * class with a fixed name and, for events, an attributes array. VisualState supplies the locked,
 * unlocked or completed state recorded with a details tap.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class ActAndEarnSpec {
    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val name: String
        val severity: String
        val message: String
    }

    class ActEarnBonusDescriptionModal : Screen {
        override val name = "ActEarnBonusDescriptionModal"
    }

    class ActEarnEducation : Screen {
        override val name = "ActEarnEducation"
    }

    class ActEarnEarnedBonusModal : Screen {
        override val name = "ActEarnEarnedBonusModal"
    }

    class ActEarnOptedIn(bonusId: String) : Event {
        override val name = "ActEarnOptedIn"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "bonusId" to bonusId
        )
    }

    /**
     * The three optional arguments default to null and are still added as pairs, so attributes
     * always holds five entries, and a missing value shows as a key with a null value rather than
     * an absent key.
     */
    class ActEarnBonusDetailsTapped(bonusId: String, visualState: VisualState, actionText: String? = null, actionUrl: String? = null, cashBack: Int? = null) : Event {
        override val name = "ActEarnBonusDetailsTapped"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "bonusId" to bonusId,
            "visualState" to visualState,
            "actionText" to actionText,
            "actionUrl" to actionUrl,
            "cashBack" to cashBack
        )
    }

    /**
     * Same null handling here: there are three pairs every time, even when actionText and
     * actionUrl are omitted.
     */
    class ActEarnBonusDetailsButtonTapped(bonusId: String, actionText: String? = null, actionUrl: String? = null) : Event {
        override val name = "ActEarnBonusDetailsButtonTapped"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "bonusId" to bonusId,
            "actionText" to actionText,
            "actionUrl" to actionUrl
        )
    }

    enum class VisualState {
        @SerializedName("locked")
        LOCKED,
        @SerializedName("unlocked")
        UNLOCKED,
        @SerializedName("completed")
        COMPLETED,
    }

}
