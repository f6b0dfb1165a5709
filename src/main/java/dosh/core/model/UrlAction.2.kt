package dosh.core.model

import android.net.Uri

/**
 * Keeps the rest of the raw action URI and replaces only its scheme with "poweredbydosh".
 */
val UrlAction.uriWithPoweredByDoshScheme: Uri
    get() = Uri.parse(deepLinkAction.rawAction)
            .buildUpon()
            .scheme("poweredbydosh")
            .build()
