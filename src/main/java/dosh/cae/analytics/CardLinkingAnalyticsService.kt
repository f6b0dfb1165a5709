/*
 * Records card-linking analytics events by turning each user action into a generated LinkCardSpec
 * object and passing that object's name, plus any attributes, to the inherited track(eventName,
 * vararg) overload. That overload calls forEachProvider with no filter, so every event reaches
 * every provider held by the injected AnalyticsProvidersDAO. The class keeps no state of its own,
 * so its methods can be called in any order.
 */
package dosh.cae.analytics

import dosh.cae.spec.generated.LinkCardSpec
import javax.inject.Inject

open class CardLinkingAnalyticsService @Inject constructor(analyticsProvidersDAO: AnalyticsProvidersDAO) :
    AnalyticsService(analyticsProvidersDAO) {

    companion object {
        const val CREDIT_CARD_LINKED_EVENT = "Credit Card Linked"
    }

    // region Credit Card Linked

    open fun trackCardLinkAppForm(didAdd: Boolean, failedAttempts: Int) {
        // Only the spec's name is read; the attributes are built here, so didAdd true with
        // failedAttempts 2 goes to every provider as the pairs didAdd=true and failedAttempts=2.
        val creditCardLinked = LinkCardSpec.CreditCardLinked()
        track(creditCardLinked.name,
            "didAdd" to didAdd,
            "failedAttempts" to failedAttempts)
    }

    fun trackShowDebitReminder(cognitoId: String) {
        val debitCardReminder = LinkCardSpec.DebitCardReminder()
        track(debitCardReminder.name,
            "cognitoID" to cognitoId)
    }

    // endregion

    // region Entering Number Screen

    fun addCardSecurityViewed() {
        val spec = LinkCardSpec.AddCardSecurityViewed()
        // With no attributes the vararg is empty, so providers receive only the event name.
        track(spec.name)
    }

    fun addCardEnterNumberViewed() {
        val spec = LinkCardSpec.AddCardValueViewed()
        track(spec.name)
    }

    fun addCardEnterNumberTapDismiss() {
        val spec = LinkCardSpec.AddCardEnterNumberTapDismiss()
        track(spec.name)
    }

    fun addCardEnterNumberTapSecurity() {
        val spec = LinkCardSpec.AddCardEnterNumberTapSecurity()
        track(spec.name)
    }

    open fun addCardNumberEntered() {
        val spec = LinkCardSpec.AddCardNumberEntered()
        track(spec.name)
    }

    open fun addCardYearEntered() {
        val spec = LinkCardSpec.AddCardYearEntered()
        track(spec.name)
    }

    open fun addCardCVVEntered() {
        val spec = LinkCardSpec.AddCardCVVEntered()
        track(spec.name)
    }

    open fun addCardZipEntered() {
        val spec = LinkCardSpec.AddCardZipEntered()
        track(spec.name)
    }

    fun addCardInvalidNumber() {
        val spec = LinkCardSpec.AddCardInvalidNumber()
        track(spec.name)
    }
    // endregion

    // region Agreement Screen

    fun addCardAgreeViewed() {
        val spec = LinkCardSpec.AddCardAgreeViewed()
        track(spec.name)
    }

    fun addCardAgreeTapDismiss() {
        val spec = LinkCardSpec.AddCardAgreeTapDismiss()
        track(spec.name)
    }

    fun addCardAgreeTapSubmit() {
        val spec = LinkCardSpec.AddCardAgreeTapSubmit()
        track(spec.name)
    }

    fun addCardAgreeAgreementScroll() {
        val spec = LinkCardSpec.AddCardAgreeAgreementScroll()
        track(spec.name)
    }
    // endregion

    // region Linked Screen

    fun addCardLinkedError(errorMessage: String) {
        val spec = LinkCardSpec.AddCardLinkedError(errorMessage)
        // The spread operator unpacks the spec's own attribute array into track's vararg
        // parameter.
        track(spec.name, *spec.attributes)
    }

    fun addCardSuccess() {
        val spec = LinkCardSpec.AddCardAddAnotherTapped()
        track(spec.name)
    }

    // endregion

    fun addCardEntryStarted() {
        val spec = LinkCardSpec.AddCardNumberEntryStarted()
        // As in the other methods without attributes, a fresh spec is created on each call and
        // dropped once its name is read.
        track(spec.name)
    }
}
