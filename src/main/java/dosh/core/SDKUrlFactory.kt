/*
 * Picks GraphQL and CAE endpoint URLs by partner type. Dosh partners go to DoshUrlFactory, while
 * Cardlytics partners get their own templates. Each branch chooses a template from the
 * environment, then fills its placeholder with the environment path or the application id.
 */
package dosh.core

object SDKUrlFactory {

    fun getGQLEndpointUrl(applicationId: ApplicationId, environment: Environment, partnerType: PartnerType): String {
        return when (partnerType) {
            PartnerType.DOSH -> DoshUrlFactory.getGQLEndpointUrl(environment)
            PartnerType.CARDLYTICS -> {
                // Only the prod and prod-alias templates use applicationId.marketPlaceId, so only
                // those hosts vary by marketplace.
                val baseUrl = when (environment) {
                    is Environment.Local -> DoshUrlFactory.LOCAL_URL
                    is Environment.Dev, is Environment.DevAlias -> "https://n6hti1rye8.execute-api.us-east-1.amazonaws.com/%1\$s/v1/"
                    is Environment.Prod, is Environment.ProdAlias -> "https://${applicationId.marketPlaceId}-public.cardlytics.com/api/%1\$s/v1/"
                    is Environment.Custom -> environment.url
                }
                baseUrl.format(environment.path)
            }
        }
    }

    fun getCAEEndpointUrl(applicationId: ApplicationId, environment: Environment, partnerType: PartnerType): String {
        return when (partnerType) {
            PartnerType.DOSH -> DoshUrlFactory.getCAEEndpointUrl(applicationId, environment)
            PartnerType.CARDLYTICS -> {
                // Every environment other than Prod or ProdAlias gets the dev CAE URL, including
                // Local and Custom.
                val baseUrl = if (environment is Environment.Prod || environment is Environment.ProdAlias) {
                    "https://4blmwfw8a1.execute-api.us-east-1.amazonaws.com/prod/d67c7e7ef/appId/%1\$s"
                } else {
                    "https://4blmwfw8a1.execute-api.us-east-1.amazonaws.com/dev/d67c7e7ef/appId/%1\$s"
                }
                baseUrl.format(applicationId.id)
            }
        }
    }
}
