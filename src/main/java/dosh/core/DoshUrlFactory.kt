/*
 * Builds Dosh endpoint URLs. The GraphQL base is chosen by environment and gets the environment
 * path put into its placeholder. The CAE URL is chosen by prod versus non-prod and gets the
 * application id put in.
 */
package dosh.core

object DoshUrlFactory {

    const val LOCAL_URL = "http://127.0.0.1/"

    fun getGQLEndpointUrl(environment: Environment): String {
        val baseUrl = when (environment) {
            is Environment.Local -> LOCAL_URL
            is Environment.Dev, is Environment.DevAlias -> "https://devapi.dosh.cash/consumer/%1\$s/v1/"
            is Environment.Prod, is Environment.ProdAlias -> "https://api.dosh.cash/consumer/%1\$s/v1/"
            is Environment.Custom -> environment.url
        }
        // Custom URLs also go through format, so a percent sign in them is read as a format
        // specifier.
        return baseUrl.format(environment.path)
    }

    fun getCAEEndpointUrl(applicationId: ApplicationId, environment: Environment): String {
        val baseUrl = if (environment is Environment.Prod || environment is Environment.ProdAlias) {
            "https://api.dosh.cash/cae/d67c7e7ef/appId/%1\$s"
        } else {
            "https://devapi.dosh.cash/cae/d67c7e7ef/appId/%1\$s"
        }
        return baseUrl.format(applicationId.id)
    }
}
