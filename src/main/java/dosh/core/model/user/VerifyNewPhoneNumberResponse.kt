/*
 * Pairs the Parcelable Phone record with a Toast value.
 */
package dosh.core.model.user

import dosh.core.model.Toast

data class VerifyNewPhoneNumberResponse(
  val phone: Phone,
  val toast: Toast
)
