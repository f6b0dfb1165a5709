/*
 * Pairs a nullable avatar Image with a Toast value in one object.
 */
package dosh.core.model.user

import dosh.core.model.Image
import dosh.core.model.Toast

data class AvatarUpdate(
  val image: Image?,
  val toast: Toast
)
