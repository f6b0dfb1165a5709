/*
 * Top-level response shape whose only field is the nested Braintree token holder.
 */
package dosh.core.model

data class BraintreeConfigurationResponse(
    val braintree: Braintree
)
