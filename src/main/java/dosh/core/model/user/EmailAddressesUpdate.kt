/*
 * Pairs a list of EmailAddress entries with a single Toast value.
 */
package dosh.core.model.user

import dosh.core.model.Toast

data class EmailAddressesUpdate(
  val emails: List<EmailAddress>,
  val toast: Toast
)
