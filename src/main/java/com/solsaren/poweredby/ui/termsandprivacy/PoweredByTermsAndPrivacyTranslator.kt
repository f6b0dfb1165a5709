/*
 * Implementation that returns null for all three links, whatever the given state holds.
 */
package com.solsaren.poweredby.ui.termsandprivacy

import dosh.core.redux.appstate.BaseAppState

/**
 * The powered-by app state keeps no app configuration, so it holds none of these links.
 */
class PoweredByTermsAndPrivacyTranslator : TermsAndPrivacyTranslator {
    override fun getTermsOfServiceUrl(state: BaseAppState): String? = null
    override fun getPrivacy(state: BaseAppState): String? = null
    override fun getTravelTermsOfServiceUrl(state: BaseAppState): String? = null
}
