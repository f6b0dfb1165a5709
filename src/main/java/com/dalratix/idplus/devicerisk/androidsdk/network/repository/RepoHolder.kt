/*
 * Creates one ApiClient per holder on first use, then builds the MixPanelRepository from its
 * MixPanel service.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.repository

import com.dalratix.idplus.devicerisk.androidsdk.webservice.ApiClient

internal class RepoHolder {
    val apiClient: ApiClient by lazy {
        ApiClient()
    }
    val mixPanelRepository: MixPanelRepository by lazy {
        MixPanelRepository(apiClient.getMixPanelApiService())
    }
}
