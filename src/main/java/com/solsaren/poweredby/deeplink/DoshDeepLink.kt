/*
 * Recognises app deep links and wraps them in a DoshDeepLink, returning null for links it does not
 * accept. Links on the custom scheme are kept as given. Links whose host is the context host are
 * first unwrapped from an encoded query parameter, then wrapped.
 */
package com.solsaren.poweredby.deeplink

import android.net.Uri
import android.util.Base64
import org.json.JSONObject

class DoshDeepLink private constructor(internal val uri: Uri) {
    companion object {
        private const val DOSH_SCHEME = "poweredbydosh"
        private const val DOSH_CONTEXT = "dosh_context"
        private const val QUERY_CONTEXT = "context"
        private const val DOSH_ACTION = "action"

        fun from(deepLink: String): DoshDeepLink? {
            return Uri.parse(deepLink)?.run(DoshDeepLink::from)
        }

        fun from(deepLink: Uri): DoshDeepLink? {
            // The context host decides: with it, the link is decoded whatever its scheme; without
            // it, only the custom scheme passes unchanged and anything else gives null.
            val intermediateUri =
                if (deepLink.scheme == DOSH_SCHEME && deepLink.host == DOSH_CONTEXT) {
                    decodeDeepLink(deepLink)
                } else {
                    when {
                        deepLink.scheme == DOSH_SCHEME -> deepLink
                        deepLink.host == DOSH_CONTEXT -> decodeDeepLink(deepLink)
                        else -> null
                    }
                }
            // A decode that finds no context parameter gives null here rather than a wrapper.
            return intermediateUri?.run(::DoshDeepLink)
        }

        // The real link is the "action" field of a Base64-encoded JSON object in the "context" query parameter.
        private fun decodeDeepLink(uri: Uri): Uri? =
            uri.getQueryParameter(QUERY_CONTEXT)
                ?.run {
                    // Malformed Base64 or JSON, or a missing action field, throws instead of
                    // returning null.
                    Base64.decode(this, Base64.DEFAULT)
                        .toString(Charsets.UTF_8)
                        .run(::JSONObject)
                        .getString(DOSH_ACTION)
                        .run(Uri::parse)
                }
    }
}
