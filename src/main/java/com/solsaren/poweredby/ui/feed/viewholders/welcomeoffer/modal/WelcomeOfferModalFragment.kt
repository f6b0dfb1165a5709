/*
 * Shows welcome offers in a looping vertical pager with a title, description, optional countdown
 * and a select button that activates the centered offer. onCreate resets the view model and
 * reports the modal as shown. onViewCreated subscribes to four LiveData streams and then finishes
 * the inherited content setup. Each uiModel emission rebuilds the adapter, impression tracker and
 * pager, then centers the selected offer. Loading locks interaction, errors open an error modal,
 * and shouldDismiss closes the fragment.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.RecyclerViewModalFragment
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.common.textviews.CountDownView
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferLoopHandler
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.ImpressionViewTrackerFactory
import com.solsaren.ui.utils.ErrorHelper
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.utils.DateTimeProvider
import java.util.concurrent.TimeUnit

/**
 * Dependencies arrive through the constructor rather than arguments, so whoever creates the
 * fragment must supply both.
 */
class WelcomeOfferModalFragment(
    private val factory: ViewModelProvider.Factory,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory
) : RecyclerViewModalFragment() {

    /**
     * Stays null until the first uiModel arrives, so the resume and pause calls do nothing before
     * then; each emission replaces it.
     */
    private var impressionTrackerManager: ImpressionTrackerManager? = null

    /**
     * Scoped to this fragment's ViewModelStore and created on first access, which happens in
     * onCreate.
     */
    private val viewModel: WelcomeOfferViewModel by lazy {
        ViewModelProvider(this, factory).get(WelcomeOfferViewModel::class.java)
    }

    override val contentLayout: Int = R.layout.dosh_welcome_offer_modal

    override val topLeftLabelString: String get() = getString(R.string.dosh_cancel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reset runs before onModalShown on every onCreate, including when the fragment is
        // recreated.
        viewModel.reset()
        viewModel.onModalShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<DraggableScrollView>(R.id.slidableLayout).setPadding(0,0,0,0)
        observeViewModel()
        // Observers are registered before the inherited content setup runs.
        onContentSetupFinished(view)
    }

    override fun getConstraintLayout(view: View): ConstraintLayout {
        // Ignores the passed view and uses requireView(), so it only works once the fragment view
        // exists.
        return requireView().findViewById(R.id.firstOfferConstraintLayout)
    }

    override fun getRecyclerView(view: View): RecyclerView {
        return requireView().findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager)
    }

    /**
     * Subtracts each block's height plus its top and bottom margins, counting a margin as 0 when
     * the params are not MarginLayoutParams; e.g. 1000 minus title 84, description 120, countdown
     * 40 and button 72 leaves 684 for the pager.
     */
    override fun calculateRecyclerViewHeight(view: View, maxAvailableHeight: Int): Int {
        val titleHeight = requireView().findViewById<TextView>(R.id.title).height.plus(requireView().findViewById<TextView>(R.id.title).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.topMargin ?: 0).plus(requireView().findViewById<TextView>(R.id.title).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.bottomMargin ?: 0)
        val descriptionHeight = requireView().findViewById<TextView>(R.id.description).height.plus(requireView().findViewById<TextView>(R.id.description).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.topMargin ?: 0).plus(requireView().findViewById<TextView>(R.id.description).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.bottomMargin ?: 0)
        val countdownHeight = requireView().findViewById<CountDownView>(R.id.countDown).height.plus(requireView().findViewById<CountDownView>(R.id.countDown).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.topMargin ?: 0).plus(requireView().findViewById<CountDownView>(R.id.countDown).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.bottomMargin ?: 0)
        val buttonHeight = requireView().findViewById<LinearLayout>(R.id.selectButton).height.plus(requireView().findViewById<LinearLayout>(R.id.selectButton).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.topMargin ?: 0).plus(requireView().findViewById<LinearLayout>(R.id.selectButton).layoutParams.let { it as? ViewGroup.MarginLayoutParams}?.bottomMargin ?: 0)
        return maxAvailableHeight.minus(titleHeight).minus(descriptionHeight).minus(countdownHeight).minus(buttonHeight)
    }

    private fun observeViewModel() {
        viewModel.uiModel.observe(viewLifecycleOwner, Observer { uiModel ->
            uiModel?.let { updateUI(it) }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            loading?.let { updateLoading(it) }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            error?.let { handleError(it) }
        })
        viewModel.shouldDismiss.observe(viewLifecycleOwner, Observer { shouldDismiss ->
            shouldDismiss?.let { if (it) { dismiss() }}
        })
    }

    private fun updateUI(uiModel: WelcomeOfferModalUiModel) {
        requireView().findViewById<TextView>(R.id.title).text = uiModel.title
        requireView().findViewById<TextView>(R.id.description).text = uiModel.description
        requireView().findViewById<TextView>(R.id.selectButtonText).text = uiModel.buttonText
        uiModel.expiration?.apply {
            // Remaining time in milliseconds; an expiration 90 s ahead gives 90000, and a past one
            // gives a negative value that is passed on as is.
            val millis = this.toDate().time - DateTimeProvider.currentDateTime.toDate().time
            requireView().findViewById<CountDownView>(R.id.countDown).start(millis, CountDownNotifier.getTicks(TimeUnit.SECONDS), true, useDays = true)
        } ?: requireView().findViewById<CountDownView>(R.id.countDown).gone()

        // A new adapter with an empty listener is built on every emission.
        val offersAdapter = WelcomeOffersAdapter(requireContext(), object : WelcomeOffersAdapter.Listener {})
        val offers = mutableListOf<WelcomeOfferItemWrapper.Item>()
        for (item in uiModel.offers) {
            offers.add(WelcomeOfferItemWrapper.Item(item))
        }
        // Set before items and scaled by the offer count, so 3 offers give 15.
        offersAdapter.extraItemsInEdges = offers.size * 5
        offersAdapter.items = offers

        val tracker = ImpressionViewTrackerFactory.getImpressionViewTracker(
            requireView().findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager),
            offersAdapter
        )
        // Replaces any previous manager reference, so later lifecycle calls reach only the newest
        // tracker.
        this.impressionTrackerManager = impressionTrackerManagerFactory.getImpressionTrackerManager(tracker)

        requireView().findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager).apply {
            infiniteLoopHandler = WelcomeOfferLoopHandler.handler
            autoScroll = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = offersAdapter
            // The layout manager and adapter must be in place before snapping; a null
            // selectedPosition falls back to the first offer.
            snapToPosition(this, offersAdapter, uiModel.selectedPosition ?: 0)
        }
        // Reads the item at the pager's current snap position; every item was built as an Item
        // wrapper above, so the cast holds.
        requireView().findViewById<LinearLayout>(R.id.selectButton).setOnClickListener {
            (offersAdapter.items[requireView().findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager).getSnapPosition()] as WelcomeOfferItemWrapper.Item).item
                .let { viewModel.activateOffer(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the tracker; this is a no-op until a uiModel has been shown.
        impressionTrackerManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        impressionTrackerManager?.onPause()
    }

    // Once the pager is laid out, scrolls so that the item at the given position is centered.
    private fun snapToPosition(loopRecyclerViewPager: LoopRecyclerViewPager, adapter: WelcomeOffersAdapter, position: Int) {
        // The listener removes itself on its first call, so the snap runs only once per call.
        loopRecyclerViewPager.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                loopRecyclerViewPager.viewTreeObserver.removeOnPreDrawListener(this)
                // Posting defers measuring until after the current draw, when children have their
                // final positions.
                loopRecyclerViewPager.post(object : Runnable {
                    override fun run() {
                        // Maps the adapter's looped snap index back to the index of the real
                        // offer.
                        val correctedPosition = adapter.getRealPosition(loopRecyclerViewPager.getSnapPosition())
                        // The child shown at the snap position is measured.
                        val child = loopRecyclerViewPager.layoutManager?.findViewByPosition(loopRecyclerViewPager.getSnapPosition())
                        // Throws if no child is attached at that position.
                        val childHeight = child!!.height
                        // Offset of the child's center from the pager's center: height 200, top
                        // 100 and pager 600 give 100 + 100 - 300 = -100.
                        val currentPosition = childHeight / 2 + child.top - loopRecyclerViewPager.height / 2
                        val deltaPositions = position - correctedPosition
                        // This assumes every child has the same height; with offset -100 and a
                        // move from offer 0 to 2 it scrolls -100 + 2 × 200 = 300.
                        val scroll = currentPosition + deltaPositions * childHeight
                        loopRecyclerViewPager.scrollBy(0, scroll)
                    }
                })
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    private fun updateLoading(isLoading: Boolean) {
        // While loading, the modal cannot be dismissed and the cancel label is dimmed to half
        // opacity.
        dismissable = !isLoading
        requireView().findViewById<TextView>(R.id.topLeftLabel).alpha = if (isLoading) .5f else 1f
        requireView().findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager).draggable = !isLoading
        requireView().findViewById<LinearLayout>(R.id.selectButton).isClickable = !isLoading
        requireView().findViewById<BouncingDotsView>(R.id.selectButtonDots).visibility = if (isLoading) View.VISIBLE else View.GONE
        // This replaces the text set from uiModel.buttonText with fixed strings, so after loading
        // the button shows the select string.
        requireView().findViewById<TextView>(R.id.selectButtonText).text = getString(if (isLoading) R.string.dosh_confirming_selection else R.string.dosh_select)
    }

    private fun handleError(error: Throwable) {
        // If Voyage.instance is null, no modal is shown, but the error is still marked handled
        // below.
        Voyage.instance?.setSailTo(
            Destination.ErrorModal(
                ErrorAlertData(
                    false,
                    getString(R.string.dosh_error),
                    ErrorHelper.getErrorMessage(requireContext(), error),
                    R.drawable.dosh_alert_octagon,
                    null,
                    getString(R.string.dosh_ok))
            ))
        // Clearing the error here keeps the observer from reopening the modal when the same value
        // is delivered again.
        viewModel.onErrorHandled()
    }

}
