package dosh.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import dosh.core.extensions.update

/**
 * Use this when you want to send a message that is null to the live data observer in a view.
 * In others words, you can set a value to a null, and still have your Observer fire changed.
 */
open class NullableLiveData<T>(private val base: MutableLiveData<T> = MutableLiveData()) {

    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        base.observe(owner, observer);
    }

    fun observe(owner: () -> Lifecycle, observer: (T) -> Unit) {
        // The lambda runs on every lifecycle query, so owner should return the current Lifecycle.
        base.observe(LifecycleOwner { owner.invoke() }, Observer { observer(it) })
    }

    fun observeForever(observer: Observer<T>) {
        base.observeForever(observer)
    }

    fun observeForever(observer: (T) -> Unit) {
        // No reference to the wrapping Observer is kept, so this registration cannot be removed
        // later.
        base.observeForever(Observer {
            observer(it)
        })
    }

    var value: T?
    get() = base.value
    set(value) {
        // Writes straight to MutableLiveData.setValue, so it must run on the main thread.
        base.value = value
    }

    fun update(value: T): Boolean {
        return base.update(value)
    }

}
