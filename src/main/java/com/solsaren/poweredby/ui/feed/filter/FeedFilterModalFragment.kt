/*
 * Shows feed filter selectors as a list in a modal and sends the user's choices back to the feed.
 * In onCreate the navigation arguments seed FeedFilterViewModel, which builds the adapter items.
 * Those items are observed into FeedFilterAdapter, and option toggles come back through
 * onOptionSelected. The Clear all and Apply buttons ask the view model to reset or apply the
 * filters, then dismiss the modal. The base modal class takes its layout ids and list height from
 * the overrides here.
 */
package com.solsaren.poweredby.ui.feed.filter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.modals.RecyclerViewModalFragment

/**
 * The viewModels delegate builds FeedFilterViewModel only through the factory passed to this
 * constructor.
 */
class FeedFilterModalFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : RecyclerViewModalFragment(), FeedFilterListener {

    override val topLayout: Int
        get() = R.layout.dosh_feed_filter_top

    override val contentLayout: Int
        get() = R.layout.dosh_feed_filter_layout

    override val topLayoutMinHeight: Int
        get() = 0

    override fun getConstraintLayout(view: View): ConstraintLayout {
        return requireView().findViewById(R.id.constraintLayout)
    }

    override fun getRecyclerView(view: View): RecyclerView {
        return requireView().findViewById(R.id.recyclerView)
    }

    /**
     * The list fills the screen less the system insets, the nav bar and the apply bar. For
     * example, a 2000 px parent with 80 px top and 120 px bottom insets, a 150 px nav bar and a
     * 200 px apply container gives 1450 px.
     */
    override fun calculateRecyclerViewHeight(view: View, maxAvailableHeight: Int): Int {
        val contentView = activity?.findViewById<View>(android.R.id.content)
        // Without an attached activity, the fragment's own view height is the starting point.
        val parentViewHeight = contentView?.height ?: view.height
        var adjustedHeight = parentViewHeight

        // Insets are subtracted only after the helper has recorded some; until then only the bars
        // are removed.
        insetsHelper.lastInsets?.let { rawInsets ->
            val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(rawInsets)
            adjustedHeight -= compatInsets.systemWindowInsetTop
            adjustedHeight -= compatInsets.systemWindowInsetBottom
        }

        val navBarHeight = requireView().findViewById<FrameLayout>(R.id.feedFilterNavBar).height
        adjustedHeight -= navBarHeight
        val bottomViewHeight =
            requireView().findViewById<FrameLayout>(R.id.applyButtonContainer).height
        adjustedHeight -= bottomViewHeight
        return adjustedHeight
    }

    private val viewModel: FeedFilterViewModel by viewModels { viewModelFactory }
    private val args: FeedFilterModalFragmentArgs by navArgs()
    private lateinit var feedFilterAdapter: FeedFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep link is set before the selectors, because assigning filterBarSelectors
        // immediately rebuilds the items and the selection map.
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink
        viewModel.filterBarSelectors = args.filters.toList()
        // The adapter is created here so that setupViews and the observer in onViewCreated can
        // rely on it.
        feedFilterAdapter = FeedFilterAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<DraggableScrollView>(R.id.slidableLayout).setPadding(0, 0, 0, 0)
        insetsHelper.let { helper ->
            helper.topViewForInsets = requireView().findViewById<FrameLayout>(R.id.feedFilterNavBar)
            helper.handleInsets(view, false)
        }
        setupViews()
        observeViewModel()
        // This runs last, once the list, buttons and observer are in place.
        onContentSetupFinished(view)
    }

    private fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = feedFilterAdapter
        }
        requireView().findViewById<TextView>(R.id.clearAll).setOnClickListener {
            viewModel.resetFilters()
            // The modal dismisses even when the view model has no deep link and dispatches
            // nothing.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.applyButton).setOnClickListener {
            viewModel.applyFilters()
            dismiss()
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed but the fragment
        // is not.
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            feedFilterAdapter.items = it
        }
    }

    override fun onItemClicked(wrapperItem: FeedFilterItemWrapper) {
        // Uses the FeedFilterListener default behaviour; selections arrive through
        // onOptionSelected instead.
        super<FeedFilterListener>.onItemClicked(wrapperItem)
    }

    override fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean) {
        viewModel.onOptionSelected(selectorId, optionId, isSelected)
    }
}
