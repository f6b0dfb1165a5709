/*
 * Matches by host alone, then reads the wrapped uri from one query parameter. A link without that
 * parameter, or with no uri set, converts to null.
 */
package dosh.core.deeplink.converter

import android.net.Uri
import dosh.core.Constants

/**
 * An attribution link carries the dosh uri in its query.
 */
object AppsFlyerConverter : DeepLinkConverter() {

    override fun ableToConvert(uri: Uri): Boolean = uri.host == Constants.AppsFlyer.APPS_FLYER_DEEP_HOST_NAME

    override fun convertToDoshURI(): Uri? =
        uri?.getQueryParameter(Constants.AppsFlyer.APPS_FLYER_DEEP_LINK_QUERY_KEY)?.let { Uri.parse(it) }
}
