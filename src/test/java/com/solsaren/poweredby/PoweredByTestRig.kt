/*
 * Sets up PoweredByDosh for a test and undoes its global settings in close. The constructor order
 * matters: the key store and both system properties are in place before initialize, and authorize
 * comes last so it hands over a token from rewards. close clears the properties and closes
 * rewards, so every test that creates a rig must call it.
 */
package com.solsaren.poweredby

import com.alneto.line.standin.AndroidKeyStoreStandIn
import com.solsaren.network.standin.RewardsGraphQLStandIn
import dosh.cae.CAEProperties
import org.robolectric.RuntimeEnvironment

/**
 * PoweredByDosh initialized as a host app does (with the device key store the start installs), against
 * the rewards API stand-in found through the GraphQL URL setting, and authorized with the stand-in's
 * tokens. Analytics go to the discard port, where nothing listens, unless [analytics] names a server.
 */
class PoweredByTestRig(analytics: String = "http://127.0.0.1:9") : AutoCloseable {
    val rewards = RewardsGraphQLStandIn()
    val dosh: PoweredByDosh

    init {
        AndroidKeyStoreStandIn.install()
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, rewards.graphQLUrl)
        System.setProperty(CAEProperties.SERVER_PROPERTY, analytics)
        dosh = PoweredByDosh.initialize("test-market:line-app", RuntimeEnvironment.getApplication())
        // The callback fetches a token from rewards and passes it to the function the SDK supplies
        // as hand.
        dosh.authorize { hand -> hand(rewards.fetchToken()) }
    }

    override fun close() {
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        System.clearProperty(CAEProperties.SERVER_PROPERTY)
        rewards.close()
    }
}
