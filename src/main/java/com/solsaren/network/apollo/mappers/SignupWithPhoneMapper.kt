/*
 * Converts the phone-signup mutation result into a SignupWithPhoneResponse, which holds either a
 * signup token on success or a mapped alert on failure.
 */
package com.solsaren.network.apollo.mappers

import com.solsaren.network.apollo.SignupWithPhoneResponse
import dosh.core.deeplink.DeepLinkManager
import dosh.schema.model.signup.InitiateSignupMutation
import java.io.IOException

object SignupWithPhoneMapper {
    fun fromNullableInitiateSignupWithPhone(data: InitiateSignupMutation.InitiateSignupWithPhone?, deepLinkManager: DeepLinkManager): SignupWithPhoneResponse {
        // A null result, or any subtype other than success or failure, throws IOException instead
        // of returning an empty response.
        return when (data) {
            is InitiateSignupMutation.AsInitiateSignupWithPhoneSuccess -> SignupWithPhoneResponse(data.signupToken(), alert = null)
            is InitiateSignupMutation.AsInitiateSignupWithPhoneFailure -> {
                val alert = AlertMapper.fromNullable(data.alert(), deepLinkManager)
                return SignupWithPhoneResponse(signupToken = null, alert = alert)
            }
            else -> throw IOException("Failed to parse anything from SignupWithPhoneMapper")
        }
    }
}
