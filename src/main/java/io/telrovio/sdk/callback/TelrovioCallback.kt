package io.telrovio.sdk.callback

import io.telrovio.models.v2.Bundle
import io.telrovio.sdk.model.Session

/**
 * Interface that can be used to receive callbacks from the SDK
 * when session events occur and when feature bundles are generated.
 */
interface TelrovioCallback : TelrovioCallbackBase {

  /**
   * Triggered whenever a feature bundle has been generated for a session.
   *
   * @param session The [Session] for which the bundle was generated
   * @param bundle An instance of [Bundle] with generated features within it
   */
  fun onBundleCreated(session: Session, bundle: Bundle)
}
