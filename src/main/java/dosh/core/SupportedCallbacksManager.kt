/*
 * Global registry of supported SDK callback names, matched without regard to case.
 */
package dosh.core

import java.util.Locale

object SupportedCallbacksManager {

    var supportedCallbacks: List<String> = emptyList()
        set(value) {
            // Both this setter and the lookup lowercase with the same locale, so "onClose" matches
            // "ONCLOSE".
            field = value.map { it.lowercase(Locale.getDefault()) }
        }

    fun isSdkCallbackSupported(name: String): Boolean {
        return supportedCallbacks.contains(name.lowercase(Locale.getDefault()))
    }

}
