/*
 * Immutable profile data: name, optional avatar, join year, phone, email list and achievements.
 */
package dosh.core.model

import dosh.core.model.user.Achievements
import dosh.core.model.user.EmailAddress
import dosh.core.model.user.Phone

data class Profile(
  val firstName: String,
  val lastName: String,
  val avatar: Image?,
  val yearJoined: String,
  val phone: Phone,
  val emails: List<EmailAddress>,
  val achievements: Achievements
)
