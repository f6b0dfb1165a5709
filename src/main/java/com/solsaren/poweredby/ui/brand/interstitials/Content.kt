/*
 * The two kinds of interstitial body: a list of rules or a terms-of-service text.
 */
package com.solsaren.poweredby.ui.brand.interstitials

sealed class Content {
    data class Rules(val rules : List<String>) : Content()
    data class TermsOfService(val text : String) : Content()
}
