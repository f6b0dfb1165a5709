/*
 * Passes reported errors to the listener, if set; otherwise drops them.
 */
package dosh.core.error

object DoshErrorManager {

    var listener: DoshErrorListener? = null

    fun onError(SDKException: DoshException) {
        listener?.onErrorOccurred(SDKException)
    }
}
