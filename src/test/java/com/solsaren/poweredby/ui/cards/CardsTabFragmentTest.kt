/*
 * Shows the cards screen in an activity, with the fragment built by the rig's fragment factory,
 * then waits on the main thread for its views to change as the rig's rewards service answers. A
 * card is added through the repository and the list refreshed; the card's row is found by its id
 * tag to rename it. Removal goes through the child tab fragment and its confirmation dialog.
 * Dispatched store actions are recorded to check what the screen sent.
 */
package com.solsaren.poweredby.ui.cards

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import dosh.core.awaitMainThread
import dosh.core.model.Card
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.recordDispatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * My cards as the SDK's fragment factory builds it, against the rewards API stand-in: opening it or
 * a refresh loads the linked cards into the list or the empty state, Done sets a nickname, a card is
 * removed once confirmed; a load that fails shows the error, whose retry loads again.
 */
@RunWith(RobolectricTestRunner::class)
class CardsTabFragmentTest {
    /**
     * A fresh rig for each test, which tearDown closes.
     */
    private val rig = PoweredByTestRig()
    private val dosh = rig.dosh
    /**
     * Recording starts when the test instance is built, so actions sent while opening the screen
     * are included.
     */
    private val dispatched = dosh.dependencies.store.recordDispatches()

    @After
    fun tearDown() = rig.close()

    private fun show(): PoweredByCardsFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the inflated views resolve the SDK's theme attributes.
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        val factory = dosh.dependencies.fragmentFactory
        // The activity's fragment manager uses the same factory, so child fragments such as the
        // cards tab are built with the rig's dependencies.
        activity.supportFragmentManager.fragmentFactory = factory
        val screen = factory.instantiate(javaClass.classLoader!!, PoweredByCardsFragment::class.java.name) as PoweredByCardsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Drains work posted while the fragment was added, so the first load has started before
        // the caller waits.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * True only for VISIBLE; both GONE and INVISIBLE count as not shown.
     */
    private fun PoweredByCardsFragment.visible(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun linkedCardsListedRenamedAndRemoved() {
        val screen = show()
        // Opening it loads the cards: the stand-in holds none yet.
        awaitMainThread { screen.visible(R.id.cardsEmptyLayout) }
        assertEquals(false, screen.visible(R.id.cardListRecyclerView))

        var card: Card? = null
        // Adds a card through the repository's callback API: success stores the returned card, and
        // any failure is rethrown.
        dosh.dependencies.repository.addCard("tokencc_00112233445566778899aabbccddeeff", null, null, { card = it.card }, { throw it })
        awaitMainThread { card != null }
        // The screen does not see the new card until it loads again.
        screen.onRefresh()
        awaitMainThread { screen.visible(R.id.cardListRecyclerView) }
        // Rows carry their card id as a tag, so the added card's row is found without knowing its
        // position.
        val row = screen.requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView).findViewWithTag<View>(card!!.cardId)
        row.findViewById<EditText>(R.id.nickname).apply {
            setText("Groceries")
            // The Done editor action is what sends the rename.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        assertEquals(CardsAction.SetCardName.Set(card!!, "Groceries"), dispatched.last())

        (screen.childFragmentManager.findFragmentByTag(PoweredByCardsTabFragment.TAG) as CardsTabFragment).onRemoveCardAction(card!!)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button is the one that confirms removal here. Idling runs the work it
        // posted before waiting for the empty state.
        shadowOf(Looper.getMainLooper()).idle()
        awaitMainThread { screen.visible(R.id.cardsEmptyLayout) }
        assertTrue(CardsAction.DeLink.Load(card!!) in dispatched)
        assertEquals(false, screen.visible(R.id.cardListRecyclerView))
    }

    @Test
    fun aLoadThatFailsShowsTheErrorWhoseRetryLoadsAgain() {
        // Closing the rewards service before the screen opens makes the first load fail.
        rig.rewards.close()
        val screen = show()
        awaitMainThread { screen.visible(R.id.errorState) }
        // Retry dispatches a fresh load of accounts and cards, which is the last action recorded.
        screen.requireView().findViewById<View>(R.id.errorRetryButton).performClick()
        assertEquals(AccountsAndCardsAction.Load, dispatched.last())
    }
}
