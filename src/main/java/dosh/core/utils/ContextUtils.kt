package dosh.core.utils

import android.content.Context

/**
 * Holds a globally accessible [Context].
 */
class ContextUtils {
    companion object {
        /**
         * Null until something assigns it, so every reader must handle the unset case.
         */
        var context: Context? = null
    }
}
