/*
 * Records the latest bonus activation click as a pair of section id and bonus item, so observers
 * of bonusLiveData receive each click reported here.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dosh.core.SectionContentItem

import kotlin.Pair

class BonusViewModel(application: Application) : AndroidViewModel(application) {
    val bonusLiveData = MutableLiveData<Pair<String, SectionContentItem.ContentFeedItemBonus>>()

    fun activationClicked(contentFeedSectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        // Assigning value directly must happen on the main thread, and it replaces any previous
        // pair.
        bonusLiveData.value = Pair(contentFeedSectionId, contentFeedItemBonus)
    }
}
