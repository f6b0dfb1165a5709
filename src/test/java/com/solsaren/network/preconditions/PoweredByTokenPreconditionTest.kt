/*
 * Checks PoweredByTokenPrecondition on its own, using the same precondition, session provider and
 * error list the rig's repository uses. Resolving the precondition must store only a token the
 * rig.rewards server accepts, and later requests must then carry the headers the rig's auth
 * interceptor adds. A rejected or absent token is not stored; it is reported through
 * DoshErrorManager into rig.errors instead.
 */
package com.solsaren.network.preconditions

import com.google.gson.Gson
import com.solsaren.network.Endpoint
import com.solsaren.network.PreconditionHandler
import com.solsaren.network.Token
import com.solsaren.network.TokenTest.Companion.jwt
import com.solsaren.network.threading.RepositoryTestRig
import dosh.cae.CAETestRig
import dosh.core.error.DoshException
import dosh.schema.model.authed.PingQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoweredByTokenPreconditionTest {

    private val rig = RepositoryTestRig()
    /**
     * Epoch seconds, the unit jwt takes for its expiry: now + 60 is an expiry one minute ahead.
     */
    private val now = System.currentTimeMillis() / 1000
    private val sessionProvider = rig.sessionProvider.apply { deviceId = "device-1" }
    private val precondition = rig.tokenPrecondition
    private val errors = rig.errors

    @After
    fun tearDown() = rig.close()

    @Test
    fun anExpiredTokenIsRefreshedAndRequestsCarryTheSessionHeaders() {
        sessionProvider.setToken(Token(Gson(), jwt(now + 60)))
        val fresh = rig.rewards.fetchToken()
        // The fetcher hands over the fetched token at once, inside the call, so the precondition
        // never waits on it.
        precondition.sessionTokenFetcher = { callback -> callback(fresh) }

        // With this single precondition the handler must report success, and the stored token must
        // then be the fetched one rather than the jwt set above.
        assertTrue(PreconditionHandler(listOf(precondition)).handlePreconditions())
        assertEquals(fresh, sessionProvider.getToken()!!.stringToken)

        // The stand-in answers only with a token it signed: the fresh one.
        assertEquals("pong", rig.utility.query(Endpoint.AUTHENTICATED, PingQuery()).toBlocking().value().ping())

        // single() requires exactly one recorded request, the ping, and its headers are read from
        // it.
        val headers = rig.rewards.requestHeaders.single()
        // The expected values come from the rig: the application id it initializes with, the
        // device id set above, and the color and capability set it gives PoweredByAuthInterceptor,
        // with the set joined by commas in order.
        assertEquals(CAETestRig.APPLICATION_ID, headers.getFirst("X-Dosh-Application-Id"))
        assertEquals("device-1", headers.getFirst("x-client-uuid"))
        assertEquals("2.8.2", headers.getFirst("X-Dosh-SDK-Version"))
        assertEquals("ff2196f3", headers.getFirst("X-Dosh-SDK-Primary-Color"))
        assertEquals("Android", headers.getFirst("X-Client-App"))
        assertEquals("BUTTON_SDK,ACTIVATE_V1", headers.getFirst("X-Client-Capabilities"))
        // No advertising id here, so the header is left out.
        assertNull(headers.getFirst("X-Client-IDFA"))
        // No DoshException may have been reported at any step.
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aRejectedOrMissingTokenIsReportedAndNotStored() {
        var released = false
        // finished is keyed by the handler hash code that resolvePrecondition takes, so a callback
        // under 7 shows whether the precondition reported completion for handler 7.
        precondition.finished[7] = { released = true }
        // This token does not come from rig.rewards, so it is rejected: nothing is stored, the
        // callback stays uncalled, and NewTokenExpired is reported.
        precondition.sessionTokenFetcher = { callback -> callback(jwt(now + 60)) }
        precondition.resolvePrecondition(7)
        assertNull(sessionProvider.getToken())
        assertFalse(released)

        // With no fetcher at all, NoSessionTokenFetcher is reported; the list equality also checks
        // that the two errors arrive in call order.
        precondition.sessionTokenFetcher = null
        precondition.resolvePrecondition(7)
        assertEquals(listOf(DoshException.NewTokenExpired, DoshException.NoSessionTokenFetcher), errors)
    }
}
