/*
 * Relays changed preference keys to subscribers and drops null or empty keys.
 */
package dosh.core.monitors

import rx.Observable
import rx.subjects.BehaviorSubject

class PreferenceMonitorStore {

    private val preferenceChangeKeySubject = BehaviorSubject.create<String>("")
    val preferenceChangedKey: Observable<String>
        get() = preferenceChangeKeySubject.distinctUntilChanged()

    fun onSharedPreferenceChange(key: String?) {
        if (key != null && key.isNotEmpty()) {
            preferenceChangeKeySubject.onNext(key)
        }
    }

}
