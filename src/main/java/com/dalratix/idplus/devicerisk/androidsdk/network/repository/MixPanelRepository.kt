/*
 * Holds the given MixPanelApiService as a read-only property, with no methods.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.repository

import com.dalratix.idplus.devicerisk.androidsdk.network.transport.MixPanelApiService

internal class MixPanelRepository(val mixPanelApiService: MixPanelApiService)
