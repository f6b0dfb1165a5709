/*
 * Holds an email string with flags for its preferred and verified status.
 */
package dosh.core.model.user

data class EmailAddress(
  val email: String,
  val preferred: Boolean,
  val verified: Boolean
)
