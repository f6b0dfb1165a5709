/*
 * Covers two repository behaviours on a RepositoryTestRig. A location given to onLocationChanged
 * is sent as a header only on later requests. A token precondition whose fetcher never answers
 * fails the precondition chain and reports TokenFetchTimeout. Both are checked through what
 * rig.rewards and rig.errors recorded.
 */
package com.solsaren.network.threading

import com.solsaren.network.Precondition
import dosh.core.Location
import dosh.core.awaitMainThread
import dosh.core.error.DoshException
import dosh.core.model.Card
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RxPoweredByThreadRepositoryTest {

    private val rig = RepositoryTestRig()
    private val repository = rig.repository

    @After
    fun tearDown() = rig.close()

    @Test
    fun aNewLocationGoesWithTheRequestsAfterIt() {
        var cards: List<Card>? = null
        // The first getCards also runs the token and session preconditions. The error callback
        // rethrows, so any failure surfaces as an exception.
        repository.getCards({ cards = it }, { throw it })
        awaitMainThread { cards != null }

        var doshId: String? = null
        repository.onLocationChanged(Location(37.12345, -122.5), { doshId = it }, { throw it })
        // onLocationChanged answers inside the call: doshId is read without waiting, and "u1" is
        // the id the session precondition kept.
        assertEquals("u1", doshId)
        cards = null
        repository.getCards({ cards = it }, { throw it })
        awaitMainThread { cards != null }
        // The session precondition fetched the user configuration once and kept both its ids.
        assertEquals(listOf("GetUserConfiguration", "GetCards", "GetCards"), rig.rewards.operations)
        // Only the request after the change carries the location, formatted to three decimals:
        // 37.12345 becomes "37.123", and -122.5 stays "-122.5".
        assertEquals(listOf(null, null, "37.123,-122.5"), rig.rewards.requestHeaders.map { it.getFirst("X-Client-Location") })
    }

    @Test
    fun aTokenThatNeverComesFailsTheRequestAfterTheTimeout() {
        val resolved = mutableListOf<Precondition>()
        // isSatisfied always returns false, so resolvePrecondition would run if the handler ever
        // reached this precondition.
        val laterPrecondition = object : Precondition() {
            override val priority = 1
            override fun isSatisfied(handlerHashCode: Int) = false
            override fun resolvePrecondition(handlerHashCode: Int) {
                resolved.add(this)
            }
        }
        // This fetcher never calls its callback, so no token ever arrives.
        rig.tokenPrecondition.sessionTokenFetcher = { }

        // Listed first, but the token (priority 0) is waited for first; after its 30 seconds the
        // remaining precondition is not tried.
        val failure = runCatching { repository.setUpPreconditionHandler(listOf(laterPrecondition, rig.tokenPrecondition)).toBlocking().value() }
        assertEquals("Could not get precondition", failure.exceptionOrNull()!!.cause!!.message)
        assertTrue(resolved.isEmpty())
        assertEquals(listOf<DoshException>(DoshException.TokenFetchTimeout), rig.errors)
    }
}
