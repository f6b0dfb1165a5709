/*
 * Turns either a Uri or an action string into a DeepLinkAction.
 */
package dosh.core.deeplink

import android.net.Uri

interface DeepLinkManager {

    fun parseUri(originalUri: Uri): DeepLinkAction

    fun parse(action: String): DeepLinkAction
}
