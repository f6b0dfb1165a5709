/*
 * Sets a LiveData value only when it differs, reporting whether it changed.
 */
package dosh.core.extensions

import androidx.lifecycle.MutableLiveData

internal fun<T> MutableLiveData<T>.update(newValue: T): Boolean {
    if (newValue != value) {
        value = newValue
        return true
    }
    return false
}
