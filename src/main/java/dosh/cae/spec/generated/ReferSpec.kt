/*
 * Lists the referral feature's screen names and tracking events as fixed-name classes implementing
 * this spec's own Screen and Event interfaces. Screen names are display strings with spaces and a
 * dash, such as "Community - My Link", while event names match their class names. Events that need
 * context put their constructor arguments into an attributes array keyed by the argument name,
 * which is the only place those values remain reachable.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class ReferSpec {
    enum class ClickLocation {
        @SerializedName("link") LINK,
        @SerializedName("pending") PENDING,
        @SerializedName("referrals") REFERRALS
    }

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val severity: String
        val name: String
        val message: String
    }

    class CommunityMyLink() : Screen {
        override val name = "Community - My Link"
    }

    class CommunityPending() : Screen {
        override val name = "Community - Pending"
    }

    class CommunityReferrals() : Screen {
        override val name = "Community - Referrals"
    }

    class ReferClickPending() : Event {
        override val name = "ReferClickPending"
    }

    class ReferClickReferrals() : Event {
        override val name = "ReferClickReferrals"
    }

    class ReferShareClickOther() : Event {
        override val name = "ReferShareClickOther"
    }

    class ReferClickCopyUniqueLink(clickLocation: ClickLocation) : Event {
        override val name = "ReferClickCopyUniqueLink"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "clickLocation" to clickLocation
        )
    }

    /**
     * ReferCodeSubmission, ReferAddCodeOnboarding and ReferClickSubmitReferralCode each record the
     * same single "referralCode" pair, so only their name tells them apart.
     */
    class ReferCodeSubmission(referralCode: String) : Event {
        override val name = "ReferCodeSubmission"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "referralCode" to referralCode
        )
    }

    class ReferAddCodeOnboarding(referralCode: String) : Event {
        override val name = "ReferAddCodeOnboarding"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "referralCode" to referralCode
        )
    }

    class ReferClickSubmitReferralCode(referralCode: String) : Event {
        override val name = "ReferClickSubmitReferralCode"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "referralCode" to referralCode
        )
    }

    class ReferClickSkipThis() : Event {
        override val name = "ReferClickSkipThis"
    }

    class ReferClickAddReferralCode() : Event {
        override val name = "ReferClickAddReferralCode"
    }

    class ReferLinkOnHamburgerTapped() : Event {
        override val name = "ReferLinkOnHamburgerTapped"
    }

    class ReferLinkOnWalletTapped() : Event {
        override val name = "ReferLinkOnWalletTapped"
    }
}
