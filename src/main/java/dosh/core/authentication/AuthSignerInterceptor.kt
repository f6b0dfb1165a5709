/*
 * Extends an OkHttp interceptor with a setter that takes nullable SessionCredentials.
 */
package dosh.core.authentication

import okhttp3.Interceptor

interface AuthSignerInterceptor : Interceptor {

    fun setCredentialsInHeader(credentials: SessionCredentials?)
}
