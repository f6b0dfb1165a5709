/*
 * Holds the Cognito pool, region and app credential settings as DependencyProperties. appSecret
 * may be null.
 */
package dosh.core

data class CognitoProperties(
    val providerID: String,
    val userPool: String,
    val identityPool: String,
    val region: String,
    val appID: String,
    val appSecret: String?
) : DependencyProperties
