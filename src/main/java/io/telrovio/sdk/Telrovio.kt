package io.telrovio.sdk

import android.content.Context
import io.telrovio.sdk.base.TelrovioBase
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.internal.input.IdentityInputFilter
import io.telrovio.sdk.internal.input.InputFilter2
import io.telrovio.sdk.internal.input.InputFilterProvider
import io.telrovio.sdk.internal.input.TextMasker
import io.telrovio.sdk.internal.session.SessionFactory

object Telrovio : TelrovioBase() {

  /**
   * Default infinite session length
   */
  const val INFINITE_SESSION_DURATION = -1L

  /**
   * Core Components
   */

  private lateinit var coreSessionManagerFactory: SessionFactory

  /**
   * Initializes the Telrovio SDK for use. You can optionally register a TelrovioCallback to be
   * notified of any errors that occurred during initialization and throughout the lifecycle of
   * the SDK.
   *
   * @param context A reference to the current Context. Preferably, the `applicationContext` is
   * used if in order to avoid leaking the main Activity.
   * @param sdkConfig The configuration settings to override SDK controllable operations.
   * @param telrovioCallback Optional callback to receive status updates, errors, and otherwise
   * control aspects of the SDK.
   */
  fun initialize(
    context: Context,
    sdkConfig: SDKConfig? = null,
    telrovioCallback: TelrovioCallback? = null
  ) {
    // Assigned before initializeBase so that setTelrovioCallback can reach the dispatcher once
    // initialize has run.
    coreSessionManagerFactory = SessionFactory(telrovioCallback)

    // Reads the nullable config, so a null sdkConfig leaves text masking on.
    val textMaskerFactory = TextMaskerFactory(sdkConfig)

    val config = sdkConfig ?: SDKConfig() // Create default SDK config

    initializeBase(
      context, config, coreSessionManagerFactory, textMaskerFactory, telrovioCallback
    )
  }

  /**
   * Returns a new filter on every read. Masking is skipped only when disableTextMasking is
   * explicitly true.
   */
  internal class TextMaskerFactory(val config: SDKConfig?) : InputFilterProvider {
    override fun getFilter(): InputFilter2 =
      if (config?.disableTextMasking == true) IdentityInputFilter() else TextMasker()
  }

  /**
   * Needs initialize() first, because coreSessionManagerFactory is lateinit. A null callback
   * clears the stored one but is not forwarded to the dispatcher.
   */
  fun setTelrovioCallback(callback: TelrovioCallback?) {
    super.setTelrovioCallbackBase(callback)
    callback?.apply {
      // Hand the new callback over to the core dispatcher.
      coreSessionManagerFactory.dispatchLoop?.sendObject(1, this@apply)
    }
  }
}
