package com.solsaren.poweredby.ui.cards

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.model.Base64Image
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CardsTabFragmentTest {

    private val card = Card("card-1", null, DoshCardNetwork.VISA, Base64Image("", 1), "4242", "Visa 4242")
    private val dispatched = mutableListOf<Action>()

    /** Opens the screen, which asks for the cards, then hands the store the fetch's [answer]. */
    private fun show(answer: Action): CardsTabFragment {
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf { _, _ ->
            { next -> { action -> dispatched += action; next(action) } }
        })
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CardsTabViewModel(RuntimeEnvironment.getApplication(), store, PoweredByCardsTabTranslator()) as T
        }
        val analytics = AnalyticsProvidersDAO(emptyList())
        val fragment = PoweredByCardsTabFragment(factory, AccountsAnalyticsService(analytics), StateAnalyticsService(analytics))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(AccountsAndCardsAction.Load, dispatched.last())
        store.dispatch(answer)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun CardsTabFragment.visible(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun listEmptyAndErrorStatesFollowTheStore() {
        show(AccountsAndCardsAction.Success(listOf(card))).run {
            assertEquals(listOf(true, false, false), listOf(visible(R.id.cardListRecyclerView), visible(R.id.cardsEmptyLayout), visible(R.id.errorState)))
        }
        show(AccountsAndCardsAction.Success(emptyList())).run {
            assertEquals(listOf(false, true, false), listOf(visible(R.id.cardListRecyclerView), visible(R.id.cardsEmptyLayout), visible(R.id.errorState)))
        }
        show(AccountsAndCardsAction.Failure(Throwable("offline"))).run {
            assertEquals(listOf(false, true), listOf(visible(R.id.cardsLayout), visible(R.id.errorState)))
            requireView().findViewById<View>(R.id.errorRetryButton).performClick()
        }
        assertEquals(AccountsAndCardsAction.Load, dispatched.last())
    }

    @Test
    fun nicknameDoneRenamesAndRemoveAsksBeforeDelinking() {
        val fragment = show(AccountsAndCardsAction.Success(listOf(card)))
        val row = fragment.requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView).findViewWithTag<View>("card-1")
        row.findViewById<EditText>(R.id.nickname).apply {
            setText("Groceries")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        assertEquals(CardsAction.SetCardName.Set(card, "Groceries"), dispatched.last())

        fragment.onRemoveCardAction(card)
        val confirmation = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(CardsAction.SetCardName.Set(card, "Groceries"), dispatched.last())
        confirmation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CardsAction.DeLink.Load(card), dispatched.last())
    }
}
