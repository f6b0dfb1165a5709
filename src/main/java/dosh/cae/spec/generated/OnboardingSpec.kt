/*
 * Declares the screens and events of signup, login and password recovery, plus the
 * VerificationSource enum, which names the flow that asked for phone verification. Screens and
 * most events are fixed names with no data; the skip and verification events copy their
 * constructor arguments into attributes arrays. Screen and Event are separate interfaces, so each
 * class is one kind only. A screen and an event with similar wording still report different names,
 * such as "Signup: Enter Phone Screen" versus "Signup: Enter Phone".
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class OnboardingSpec {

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

    /**
     * Under Gson the constants serialize as camel-case strings, e.g. FORGOT_PASSWORD as
     * "forgotPassword". A new constant needs its own annotation to keep that form.
     */
    enum class VerificationSource {
        @SerializedName("signup") SIGNUP,
        @SerializedName("forgotPassword") FORGOT_PASSWORD,
        @SerializedName("changePhoneNumber") CHANGE_PHONE_NUMBER
    }

    class SignupEnterEmailScreen : Screen {
        /**
         * Signup screen names use a spaced "Signup: ..." form. The login and password screens
         * below instead report names identical to their class names.
         */
        override val name: String = "Signup: Enter Email Screen"
    }

    class SignupEnterPhoneScreen : Screen {
        override val name: String = "Signup: Enter Phone Screen"
    }

    class SignupVerifyPhoneScreen : Screen {
        override val name: String = "Signup: Verify Phone Screen"
    }

    class SignupFinalStepScreen : Screen {
        override val name: String = "Signup: Final Step Screen"
    }

    class LoginScreen : Screen {
        override val name: String = "LoginScreen"
    }

    class LoginVerifyPhoneScreen : Screen {
        override val name: String = "LoginVerifyPhoneScreen"
    }

    class ForgotPasswordScreen : Screen {
        override val name: String = "ForgotPasswordScreen"
    }

    class ForgotPasswordVerifyPhoneScreen : Screen {
        override val name: String = "ForgotPasswordVerifyPhoneScreen"
    }

    class ForgotPasswordNewPasswordScreen : Screen {
        override val name: String = "ForgotPasswordNewPasswordScreen"
    }

    class SignupNotificationsScreen : Screen {
        override val name: String = "Signup: Notifications Screen"
    }

    class SignupLocationScreen : Screen {
        override val name: String = "Signup: Location Screen"
    }

    class SignupEmailEntered : Event {
        /**
         * These signup events carry no attributes, so the name is the only thing that tells them
         * apart.
         */
        override val name: String = "Signup: Email Entered"
    }

    class SignupEnterPhone : Event {
        override val name: String = "Signup: Enter Phone"
    }

    class SignupVerifyPhone : Event {
        override val name: String = "Signup: Verify Phone"
    }

    class SignupVerificationRequested : Event {
        override val name: String = "Signup: Verification Requested"
    }

    class SignupFinalStep : Event {
        override val name: String = "Signup: Final Step"
    }

    class SignupAccountCreated : Event {
        override val name: String = "Signup: Account Created"
    }

    class SignupNotifications(
        didSkip: Boolean
    ) : Event {
        override val name: String = "Signup: Notifications"
        /**
         * Uses the same single didSkip key as SignupLocation below, so the two events differ only
         * by name.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "didSkip" to didSkip
            )
    }

    class SignupLocation(
        didSkip: Boolean
    ) : Event {
        override val name: String = "Signup: Location"
        val attributes = arrayOf<Pair<String, Any?>>(
                "didSkip" to didSkip
            )
    }

    class OnboardingPhoneVerificationNotReceived(
        verificationSource: dosh.cae.spec.generated.OnboardingSpec.VerificationSource
    ) : Event {
        override val name: String = "OnboardingPhoneVerificationNotReceived"
        /**
         * The enum constant is stored unconverted. Both phone verification events take the same
         * enum, so one VerificationSource value can tag either of them.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "verificationSource" to verificationSource
            )
    }

    class OnboardingPhoneVerificationHelpTapped(
        verificationSource: dosh.cae.spec.generated.OnboardingSpec.VerificationSource
    ) : Event {
        override val name: String = "OnboardingPhoneVerificationHelpTapped"
        val attributes = arrayOf<Pair<String, Any?>>(
                "verificationSource" to verificationSource
            )
    }

}
