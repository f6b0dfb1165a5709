/*
 * Checks ConsumerConfigurationViewModel against a real store built from an empty app state.
 * Setting the UI options gives the feed title while the store holds no program name. A later
 * UpdateRewardsProgramName dispatch replaces it with the host's name, so the LiveData follows the
 * store after the options are set.
 */
package com.solsaren.poweredby.ui

import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program name that titles the account activity and feed: the host's rewardsProgramName, else
 * the feed title of the UI options.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumerConfigurationViewModelTest {
    @Test
    fun programNameFromTheHostElseTheFeedTitle() {
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
        val viewModel = ConsumerConfigurationViewModel(store, PoweredByRootStateTranslator())
        viewModel.setUiOptions(PoweredByUiOptions("Rewards"))
        assertEquals("Rewards", viewModel.rewardsProgramNameLiveData.value)

        // The value is read right after dispatch, so the store must update the view model's
        // LiveData synchronously.
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsProgramName("Acme Cash"))
        assertEquals("Acme Cash", viewModel.rewardsProgramNameLiveData.value)
    }
}
