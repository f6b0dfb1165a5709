/*
 * Holds a list of achievement results, each with title, description and optional icon.
 */
package dosh.core.model.user

import dosh.core.model.Image

class Achievements(
  val results: List<Result>
) {
  data class Result(
    val title: String,
    val description: String,
    val icon: Image?
  )
}
