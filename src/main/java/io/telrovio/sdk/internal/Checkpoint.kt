package io.telrovio.sdk.internal

import java.util.UUID

/**
 * Each instance gets its own random uuid, and its counters start at zero.
 */
internal class Checkpoint {
  var sequence: Int = 0

  var timestamp: Long = 0L

  var counter: Int = 0

  // random identifier generated per instance
  var uuid: String = UUID.randomUUID().toString()
}
