/*
 * Shows the user's linked cards and lets them rename or unlink one, driven by a CardsTabViewModel
 * whose LiveData streams decide which of the bouncing dots, error state, empty layout and card
 * list is visible. onViewCreated calls setup, which wires the RecyclerView and adapter, starts
 * loading, binds the add-card cells to navigation, applies optional subclass padding and tint,
 * then registers observers. The fragment is passed to the adapter and to the sheet menu as their
 * callback, so list and menu actions come back through its override methods. Those methods open
 * the sheet menu, focus a nickname field, save a nickname or confirm removal. Errors from renaming
 * or unlinking are sent as an error modal through Voyage and then marked handled on the view
 * model.
 */
package com.solsaren.poweredby.ui.cards

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.DialogInterface
import android.app.AlertDialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.dialogs.LoadingDialogUtil
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.utils.UiUtil
import com.solsaren.ui.utils.ErrorHelper

import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.model.Card
import dosh.core.model.CardLinkContext

/**
 * Because the constructor takes arguments, recreating this fragment after process death needs a
 * FragmentFactory that supplies them; the class is open so subclasses can override the padding and
 * theme color below.
 */
open class CardsTabFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService
) : Fragment(), CardsListAdapter.EditOrRemoveCardCallback, EditingOrUnlinkingCardSheetMenuDialog.SheetMenuDialogActions {

    companion object {
        /**
         * Used as the tag passed to LoadingDialogUtil for the full-screen loading dialog.
         */
        val TAG = CardsTabFragment::class.java.simpleName
    }

    /**
     * Lazily created from the injected factory and scoped to this fragment, so it survives
     * configuration changes with the fragment.
     */
    private val viewModel by viewModels<CardsTabViewModel> { viewModelFactory }
    /**
     * Assigned in setup before observeEvents runs, so the observers that call setItems always find
     * it set.
     */
    private lateinit var adapter: CardsListAdapter
    /**
     * The card row last found by its cardId tag; stays null if that row is not currently laid out
     * in the list.
     */
    private var cardViewInEdit: View? = null
    /**
     * Optional; when null, pull-to-refresh loading changes are simply not forwarded.
     */
    private var refreshCallback: RefreshCallback? = null
    /**
     * Assigned only in onRemoveCardAction; the back-key listener that reads it is attached after
     * that assignment.
     */
    private lateinit var removeCardConfirmationDialog: AlertDialog

    /**
     * Top padding in pixels for the cards layout; null keeps the layout's own padding.
     */
    protected open val cardLayoutExtraTopPadding: Int? = null
    /**
     * Color int used to tint both plus icons; null leaves them untinted.
     */
    protected open val themeColor: Int? = null

    /**
     * One helper per fragment instance, shown and hidden by the fullScreenLoading stream.
     */
    private val loadingDialogUtil = LoadingDialogUtil()

    /**
     * Can be set at any time, because the pull-to-refresh observer reads the field on each
     * emission.
     */
    fun setCallback(refreshCallback: RefreshCallback) {
        this.refreshCallback = refreshCallback
    }

    /**
     * Results come back through the pullToRefreshLoading and cards observers, not through a return
     * value.
     */
    fun refresh() {
        viewModel.pullToRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.dosh_accounts_cards_tab_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup relies on requireView, so it must run here, after the view exists.
        setup(view)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this tab is tracked again each time.
        stateAnalyticsService.trackCards()
    }

    override fun onSelectedForEditingOrUnlinking(card: Card) {
        stateAnalyticsService.trackManageCard()

        // Drops focus from a nickname field left in edit, so the row does not stay in edit mode
        // under the sheet.
        cardViewInEdit?.findViewById<EditText>(R.id.nickname)?.clearFocus()

        val activity = activity

        // Without an activity there is no fragment manager to show the sheet, so the method
        // returns before building anything.
        if(activity != null) {
            UiUtil.hideKeyboard(activity)
        }
        else {
            return
        }

        // The three parts are joined with no spaces added, so any spacing must come from the
        // string resource.
        val cardTitleText = card.cardNetwork.toString() +  // e.g. Visa
                getString(R.string.dosh_ending_in) +  // ending in
                card.last4

        val cardEditText = getString(R.string.dosh_add_or_edit_card_nick_name)
        val unlinkItemText = getString(R.string.dosh_remove_card)
        val cancelItemText = getString(R.string.dosh_cancel)

        val cardSheetMenu = EditingOrUnlinkingCardSheetMenuDialog.getInstance(
            accountsAnalyticsService,
            cardTitleText,
            cardEditText,
            unlinkItemText,
            cancelItemText
        )

        // Callback and card are set after getInstance, so the sheet's actions come back to this
        // fragment carrying this card.
        cardSheetMenu.setCallback(this)
        cardSheetMenu.setCard(card)

        cardSheetMenu.show(activity.supportFragmentManager, "EDIT_NICKNAME_OR_DELETE_CARD")
    }

    override fun onFinishEditingNickname(card: Card, newNickname: String) {
        val activity = activity
        if(activity != null) {

            // The keyboard is hidden only when attached, but the save below still goes ahead
            // without an activity.
            UiUtil.hideKeyboard(activity)
        }

        accountsAnalyticsService.trackOnAddCardNicknameSaved(card.cardId)
        // A failed rename comes back through setCardNameModalError and is shown by showError.
        viewModel.editNickname(card, newNickname)
    }

    override fun onAddOrEditNicknameActionFromClick(card: Card) {
        // Finds the row whose view tag equals the card's cardId; the keyboard is shown at once,
        // unlike the delayed path below.
        cardViewInEdit = requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.findViewWithTag(card.cardId)
        UiUtil.showKeyboard(cardViewInEdit?.findViewById<EditText>(R.id.nickname))

        accountsAnalyticsService.trackOnAddCardNickname(card.cardId)
    }

    override fun onAddOrEditNicknameAction(card: Card) {
        cardViewInEdit = requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.findViewWithTag(card.cardId)

        // cardViewInEdit is read when the post runs 100 ms later, so the row found last by then is
        // the one focused.
        Handler(Looper.getMainLooper()).postDelayed({
            UiUtil.showKeyboard(cardViewInEdit?.findViewById<EditText>(R.id.nickname))
        }, 100)

        accountsAnalyticsService.trackOnAddCardNickname(card.cardId)
    }

    /**
     * The positive button is labelled cancel and the negative one remove; a tap outside or cancel
     * reaches only the cancel listener, which tracks but does not dismiss through
     * finishConfirmation.
     */
    override fun onRemoveCardAction(card: Card) {
        //Show the prompt
        removeCardConfirmationDialog =
            AlertDialog.Builder(activity, R.style.DoshDialog_FullScreen)
                .setCancelable(true)
                .setTitle(getString(R.string.dosh_are_you_sure))
                .setMessage(
                    formatDialogMessage(getString(R.string.dosh_card_delete_warning), card).toString()
                )
                .setPositiveButton(
                    getString(
                        R.string.dosh_cancel
                    )
                ) { dialog: DialogInterface?, _: Int ->
                    accountsAnalyticsService.trackCardDelinkModalSelectionPt1("cancel")
                    // Both buttons dismiss through finishConfirmation after tracking the choice.
                    finishConfirmation(dialog)
                }
                .setOnCancelListener { _: DialogInterface? ->
                    accountsAnalyticsService.trackCardDelinkModalSelectionPt1("cancel")
                }
                .setNegativeButton(
                    getString(
                        R.string.dosh_remove
                    )
                ) { dialog: DialogInterface?, _: Int ->
                    viewModel.delinkCard(card)

                    // The unlink is requested before tracking; a failure returns through
                    // delinkModalError.
                    accountsAnalyticsService.trackCardDelinkModalSelectionPt1("delink")
                    finishConfirmation(dialog)
                }.show()

        //Disallow the back button from navigating backwards
        removeCardConfirmationDialog.window?.decorView?.let { overrideOnBackPressed(it) }
    }

    private fun setup(view: View) {
        // The list is looked up by id each time; a missing view makes each step a no-op rather
        // than a crash.
        requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.layoutManager = LinearLayoutManager(view.context)

        adapter = CardsListAdapter(view!!.context, this@CardsTabFragment)

        requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.isNestedScrollingEnabled = false

        // Loading starts before the observers are registered; LiveData hands the latest value to
        // each observer when it becomes active, so early results are not lost.
        viewModel.load()

        // Both add-card cells go to the same CardLink destination with the NORMAL context; only
        // the analytics event differs.
        requireView().findViewById<ConstraintLayout>(R.id.connectCreditCardCell)?.setOnClickListener {
            accountsAnalyticsService.trackOnAddCreditCardTapped()
            Voyage.instance?.setSailTo(Destination.CardLink(CardLinkContext.NORMAL))
        }

        requireView().findViewById<ConstraintLayout>(R.id.connectDebitCardCell)?.setOnClickListener {
            accountsAnalyticsService.trackOnAddDebitCardTapped()
            Voyage.instance?.setSailTo(Destination.CardLink(CardLinkContext.NORMAL))
        }

        cardLayoutExtraTopPadding?.let { extraPadding ->
            requireView().findViewById<LinearLayout>(R.id.cardsLayout)?.run {
                // Keeps left and right padding, replaces the top with the extra value and sets the
                // bottom to 0.
                setPadding(paddingLeft, extraPadding, paddingRight, 0)
            }
        }

        themeColor?.let { color ->
            requireView().findViewById<ImageView>(R.id.creditCardPlus)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            requireView().findViewById<ImageView>(R.id.debitCardPlus)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Observers are registered after the adapter is assigned, since the cards observer uses
        // it.
        observeEvents()
        sendEvents()
    }

    private fun observeEvents() {
        // A non-null list hides the error and shows the cards layout; an empty list swaps the
        // title and list for the empty layout, and only a non-empty list hides the dots here.
        viewModel.cards.observe(viewLifecycleOwner) { items ->
            items?.let {
                requireView().findViewById<View>(R.id.errorState)?.let { errorState -> errorState.gone() }
                adapter?.setItems(items)
                requireView().findViewById<LinearLayout>(R.id.cardsLayout)?.let { cardListMainLayout -> cardListMainLayout.visible() }
                if(items.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.accountsTitle)?.let { accountsTitle -> accountsTitle.gone() }
                    requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.let { cardList -> cardList.gone() }
                    requireView().findViewById<LinearLayout>(R.id.cardsEmptyLayout)?.let { cardListEmptyLayout -> cardListEmptyLayout.visible() }
                } else {
                    requireView().findViewById<BouncingDotsView>(R.id.bouncingDots)?.let { bouncingDots -> bouncingDots.gone() }
                    requireView().findViewById<TextView>(R.id.accountsTitle)?.let { accountsTitle -> accountsTitle.visible() }
                    requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)?.let { cardList -> cardList.visible() }
                    requireView().findViewById<LinearLayout>(R.id.cardsEmptyLayout)?.let { cardListEmptyLayout -> cardListEmptyLayout.gone() }
                }
            }
        }

        viewModel.fullScreenLoading.observe(viewLifecycleOwner) { shouldShowLoading ->
            shouldShowLoading?.let {
                // The dialog needs an activity, so updates while detached are dropped.
                activity?.let { activity ->
                    loadingDialogUtil.updateLoading(shouldShowLoading, activity, TAG)
                }
            }
        }

        viewModel.dotsLoading.observe(viewLifecycleOwner) { shouldShowLoading ->
            shouldShowLoading?.let {
                // True hides every other state; false only hides the dots and leaves the cards and
                // error observers to decide what shows.
                if (shouldShowLoading) {
                    requireView().findViewById<BouncingDotsView>(R.id.bouncingDots)?.let { bouncingDots -> bouncingDots.visible() }
                    requireView().findViewById<LinearLayout>(R.id.cardsLayout)?.let { cardListLayout -> cardListLayout.gone() }
                    requireView().findViewById<View>(R.id.errorState)?.let { errorState -> errorState.gone() }
                    requireView().findViewById<LinearLayout>(R.id.cardsEmptyLayout)?.let { cardListEmptyLayout -> cardListEmptyLayout.gone() }
                } else {
                    requireView().findViewById<BouncingDotsView>(R.id.bouncingDots)?.let { bouncingDots -> bouncingDots.gone() }
                }
            }
        }

        // Forwards the state to the host's callback, then, if the error state is up, swaps it for
        // the dots during the refresh.
        viewModel.pullToRefreshLoading.observe(viewLifecycleOwner){ shouldShowLoading ->
            shouldShowLoading?.let {
                refreshCallback?.updateIsRefreshing(shouldShowLoading)

                // If the error state is showing, replace it with the bouncing dots while refreshing
                if (requireView().findViewById<View>(R.id.errorState)?.isVisible == true) {
                    requireView().findViewById<View>(R.id.errorState)?.let { errorState -> errorState.gone() }
                    requireView().findViewById<BouncingDotsView>(R.id.bouncingDots)?.let { bouncingDots -> bouncingDots.visible() }
                    requireView().findViewById<LinearLayout>(R.id.cardsEmptyLayout)?.let { cardListEmptyLayout -> cardListEmptyLayout.gone() }
                }
            }
        }

        // Any non-null error hides the dots and the cards layout, leaving the error state and its
        // retry button.
        viewModel.fullScreenError.observe(viewLifecycleOwner) { error ->
            error?.let {
                requireView().findViewById<BouncingDotsView>(R.id.bouncingDots)?.let { bouncingDots -> bouncingDots.gone() }
                requireView().findViewById<View>(R.id.errorState)?.let { errorState -> errorState.visible() }
                requireView().findViewById<LinearLayout>(R.id.cardsLayout)?.let { cardListLayout -> cardListLayout.gone() }
            }
        }

        // Unlink and rename errors share the same modal path.
        viewModel.delinkModalError.observe(viewLifecycleOwner) { error ->
            error?.let { showError(error) }
        }

        viewModel.setCardNameModalError.observe(viewLifecycleOwner) { error ->
            error?.let { showError(error) }
        }
    }

    /**
     * With no context, or no message from ErrorHelper, the modal gets no message text.
     */
    private fun showError(error: Throwable) {
        val message = if (context != null) ErrorHelper.getErrorMessage(
            requireContext(), error
        ) ?: "" else ""

        val data = ErrorAlertData(
            true,
            null,
            message,
            R.drawable.dosh_alert_octagon,
            null,
            getString(R.string.dosh_ok),
            null
        )

        Voyage.instance?.setSailTo(Destination.ErrorModal(data))

        // Called after navigating, so the view model learns the error has been shown.
        viewModel.errorModalHandled()
    }

    private fun sendEvents() {
        // Retry goes back to the view model, which reports through the same loading and error
        // streams.
        requireView().findViewById<TextView>(R.id.errorRetryButton)?.setOnClickListener {
            viewModel.retry()
        }
    }

    /**
     * The format adds two line breaks, the card label right-aligned in a field at least 10
     * characters wide, then one more break; a 6-character label gets 4 leading spaces, while a
     * longer label gets none.
     */
    private fun formatDialogMessage(messageContent: String, card: Card): StringBuilder {
        return StringBuilder().apply {
            append(messageContent)
            append(
                String.format(
                    "%n%n%10s%n",
                    card.cardNetwork.name + getString(R.string.dosh_ending_in) + card.last4
                )
            )
        }
    }

    private fun overrideOnBackPressed(view: View) {
        // Back calls dismiss, not cancel, so it does not fire the dialog's cancel listener or its
        // tracking.
        view.setOnKeyListener { _: View?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                removeCardConfirmationDialog.isShowing
            ) {
                removeCardConfirmationDialog.dismiss()
            }

            //Don't allow any other key events to be propagated.
            true
        }
    }

    private fun finishConfirmation(dialog: DialogInterface?) {
        // Dismisses only when the click handler supplied a dialog.
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
