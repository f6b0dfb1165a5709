/*
 * Opens the terms, privacy and travel terms pages. Each method asks the translator for a URL from
 * the current store state and passes it to navigationDelegate, doing nothing when the URL is null.
 */
package com.solsaren.poweredby.ui.termsandprivacy

import androidx.lifecycle.ViewModel
import com.solsaren.poweredby.core.nav.Voyage
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType

class TermsAndPrivacyViewModel(
    private val store: StoreType<BaseAppState>,
    private val termsAndPrivacyTranslator: TermsAndPrivacyTranslator,
    private val navigationDelegate: (String) -> Unit = defaultNavigationDelegate
) : ViewModel() {

    companion object {
        /**
         * By default links open through Voyage.instance, and nothing happens while that instance
         * is null.
         */
        private val defaultNavigationDelegate: (String) -> Unit = {
            Voyage.instance?.openWebLink(it)
        }
    }

    fun navigateToTermsOfService() {
        termsAndPrivacyTranslator.getTermsOfServiceUrl(store.state)?.apply {
            navigationDelegate(this)
        }
    }

    fun navigateToPrivacyPolicy() {
        termsAndPrivacyTranslator.getPrivacy(store.state)?.apply {
            navigationDelegate(this)
        }
    }

    fun navigateToTravelTermsOfService() {
        termsAndPrivacyTranslator.getTravelTermsOfServiceUrl(store.state)?.apply {
            navigationDelegate(this)
        }
    }

}
