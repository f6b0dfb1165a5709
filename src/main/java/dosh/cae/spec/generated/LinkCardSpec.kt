package dosh.cae.spec.generated

/**
 * Screen, Event and Error are declared inside this class, so they are separate types from the
 * same-named interfaces in the other spec classes. An object of one cannot be passed where another
 * is expected.
 */
class LinkCardSpec {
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

  class CardsAddCardModal() : LinkCardSpec.Screen {
    override val name: String = "Cards - Add Card Modal"
  }

  /**
   * Showing Proper Error to Customer while adding card
   *
   * severity: critical
   * message: Braintree SDK failed initialization.
   */
  class BraintreeInvalidClientToken(
    /**
     * The token that the Braintree SDK was initialized with.
     */
    token: String,
  ) : LinkCardSpec.Error {
    override val name: String = "braintree_invalid_client_token"

    override val severity: String = "critical"

    override val message: String = "Braintree SDK failed initialization."

    /**
     * token is a plain constructor parameter, not a property, so this array is the only place its
     * value is kept on the object.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("token", token)
    )
  }

  /**
   * Showing Proper Error to Customer while adding card
   *
   * severity: critical
   * message: Braintree card tokenization failed.
   */
  class BraintreeApiFailure(
    /**
     * Details of the error
     */
    errorInfo: Map<String, Any>,
  ) : LinkCardSpec.Error {
    /**
     * The map is stored as passed, not copied, so later changes by the caller show through in this
     * attribute.
     */
    override val name: String = "braintree_api_failure"

    override val severity: String = "critical"

    override val message: String = "Braintree card tokenization failed."

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("errorInfo", errorInfo)
    )
  }

  /**
   * Showing Proper Error to Customer while adding card
   *
   * severity: critical
   * message: Braintree tokenization completed without an error, but the response did not contain a token.
   */
  class BraintreeInvalidResponse() : LinkCardSpec.Error {
    /**
     * Takes no arguments, so unlike the other Braintree errors it has no attributes property.
     */
    override val name: String = "braintree_invalid_response"

    override val severity: String = "critical"

    override val message: String = "Braintree tokenization completed without an error, but the response did not contain a token."
  }

  /**
   * Sent events for Debit card
   */
  class DebitCardReminder() : LinkCardSpec.Event {
    override val name: String = "DebitCardReminder"
  }

  /**
   * Sent event Credit Card Linked
   */
  class CreditCardLinked() : LinkCardSpec.Event {
    /**
     * Unlike the neighbouring events, this name contains spaces, so it cannot be derived from the
     * class name.
     */
    override val name: String = "Credit Card Linked"
  }

  /**
   * Add Card Add another card CTA tap
   */
  class AddCardAddAnotherTapped() : LinkCardSpec.Event {
    override val name: String = "AddCardAddAnotherTapped"
  }

  /**
   * Viewed CTA to add card
   */
  class AddCardValueViewed() : LinkCardSpec.Event {
    override val name: String = "AddCardValueViewed"
  }

  /**
   * Viewed Security Notice
   */
  class AddCardSecurityViewed() : LinkCardSpec.Event {
    override val name: String = "AddCardSecurityViewed"
  }

  /**
   * Dismiss CTA tap on card modal
   */
  class AddCardEnterNumberTapDismiss() : LinkCardSpec.Event {
    override val name: String = "AddCardEnterNumberTapDismiss"
  }

  /**
   * Tap Security Notice
   */
  class AddCardEnterNumberTapSecurity() : LinkCardSpec.Event {
    override val name: String = "AddCardEnterNumberTapSecurity"
  }

  /**
   * Credit card number entry started
   */
  class AddCardNumberEntryStarted() : LinkCardSpec.Event {
    override val name: String = "AddCardNumberEntryStarted"
  }

  /**
   * Credit card number entered to add card
   */
  class AddCardNumberEntered() : LinkCardSpec.Event {
    override val name: String = "AddCardNumberEntered"
  }

  /**
   * Credit card year entered to add card
   */
  class AddCardYearEntered() : LinkCardSpec.Event {
    override val name: String = "AddCardYearEntered"
  }

  /**
   * Credit card cvv entered to add card
   */
  class AddCardCVVEntered() : LinkCardSpec.Event {
    override val name: String = "AddCardCVVEntered"
  }

  /**
   * Credit card zip entered to add card
   */
  class AddCardZipEntered() : LinkCardSpec.Event {
    override val name: String = "AddCardZipEntered"
  }

  /**
   * Viewed Agreement Terms
   */
  class AddCardAgreeViewed() : LinkCardSpec.Event {
    override val name: String = "AddCardAgreeViewed"
  }

  /**
   * Tap dismiss CTA agreement screen
   */
  class AddCardAgreeTapDismiss() : LinkCardSpec.Event {
    override val name: String = "AddCardAgreeTapDismiss"
  }

  /**
   * Tap submitting CTA
   */
  class AddCardAgreeTapSubmit() : LinkCardSpec.Event {
    override val name: String = "AddCardAgreeTapSubmit"
  }

  /**
   * User forced to scroll to bottom of agreement
   */
  class AddCardAgreeAgreementScroll() : LinkCardSpec.Event {
    override val name: String = "AddCardAgreeAgreementScroll"
  }

  /**
   * Invalid or missing credit card number
   */
  class AddCardInvalidNumber() : LinkCardSpec.Event {
    override val name: String = "AddCardInvalidNumber"
  }

  /**
   * Credit card linking error
   */
  class AddCardLinkedError(
    /**
     * error message
     */
    message: String,
  ) : LinkCardSpec.Event {
    /**
     * This is an Event, not an Error, so it carries no severity. The message argument is kept only
     * as an attribute, not as an Error message property.
     */
    override val name: String = "AddCardLinkedError"

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("message", message)
    )
  }
}
