/*
 * One lookup per legal link, read from the Redux app state; PoweredByTermsAndPrivacyTranslator is
 * an implementation that always answers null.
 */
package com.solsaren.poweredby.ui.termsandprivacy

import dosh.core.redux.appstate.BaseAppState

/**
 * Reads the legal links that [TermsAndPrivacyViewModel] opens from the app state; null when the
 * state holds none.
 */
interface TermsAndPrivacyTranslator {
    fun getTermsOfServiceUrl(state: BaseAppState): String?
    fun getPrivacy(state: BaseAppState): String?
    fun getTravelTermsOfServiceUrl(state: BaseAppState): String?
}
