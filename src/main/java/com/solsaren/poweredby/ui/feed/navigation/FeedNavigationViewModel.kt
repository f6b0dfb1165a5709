/*
 * Relays feed navigation events to observers. triggerEvent sets the LiveData value, which must be
 * done on the main thread, and new observers receive only the latest event.
 */
package com.solsaren.poweredby.ui.feed.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class FeedNavigationViewModel : ViewModel() {

    // observable events that can be subscribed
    private val _eventLiveData = MutableLiveData<FeedNavigationEvent>()
    val eventLiveData: LiveData<FeedNavigationEvent> = _eventLiveData

    fun triggerEvent(event: FeedNavigationEvent) {
        _eventLiveData.value = event
    }
}
