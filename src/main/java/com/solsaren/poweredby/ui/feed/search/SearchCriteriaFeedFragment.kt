/*
 * Shows a search screen with a term field and a location field; each edit is written into
 * SearchCriteriaFeedViewModel, whose LiveData then decides the term field's keyboard action, the
 * search button, the clear icons, the location hint and the list of location items. Navigation
 * arguments prefill the term, supply placeholders and pass a deep link to the view model before
 * the views are filled. Every submission goes through submitSearch, and a successful one goes
 * through dismiss. When dismiss hides the keyboard, it sets closeUponKeyboardDismissed, and the
 * keyboard helper's callback later performs the back press. SEARCH_DISPLAYED and SEARCH_CLOSED are
 * reported to an activity-scoped view model.
 */
package com.solsaren.poweredby.ui.feed.search

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.DestinationChangedListener
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.location.FragmentLocationPermissionHelper
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemAdapter
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemListener
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemWrapper
import com.solsaren.poweredby.ui.utils.FragmentKeyboardHelper
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.arch.utils.IGlobalPreferences

/**
 * Both constructor parameters are required, so this fragment must be created by a FragmentFactory
 * that supplies them, including when the system recreates it.
 */
class SearchCriteriaFeedFragment(
    private val factory: ViewModelProvider.Factory,
    iGlobalPreferences: IGlobalPreferences
) : Fragment(R.layout.dosh_search_criteria_feed) {

    /**
     * Scoped to the activity, so the navigation events triggered here go to a view model instance
     * that outlives this fragment.
     */
    private val feedNavigationViewModel: FeedNavigationViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the injected factory; the typed criteria live here, so
     * they survive configuration changes that recreate the view.
     */
    private val searchCriteriaFeedViewModel: SearchCriteriaFeedViewModel by viewModels { factory }

    private val locationPermissionHelper = FragmentLocationPermissionHelper(iGlobalPreferences)

    private val args: SearchCriteriaFeedFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated; dismiss reads it, so dismiss must not run before the view is
     * created.
     */
    private lateinit var fragmentKeyboardHelper: FragmentKeyboardHelper
    /**
     * Set only by dismiss when it hides the keyboard; the keyboard callback clears it before
     * pressing back, so one dismissal leads to at most one back press.
     */
    private var closeUponKeyboardDismissed = false

    private lateinit var locationItemAdapter: LocationItemAdapter

    private val submitSearchFromTextCriteriaFieldObserver: Observer<Boolean> =
        Observer { submitSearchFromTextFieldCriteria ->
            withViews {
                val searchTermEditText = requireView().findViewById<EditText>(R.id.searchTermFieldEditText)
                // True turns the keyboard action into Search, which submits; false restores Next
                // and removes the listener so the default action handling applies again.
                if (submitSearchFromTextFieldCriteria) {
                    searchTermEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
                    searchTermEditText.setOnEditorActionListener { _, _, _ ->
                        submitSearch()
                        // Returning true consumes the editor action, so the keyboard does not also
                        // run its default behaviour.
                        true
                    }
                } else {
                    searchTermEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
                    searchTermEditText.setOnEditorActionListener(null)
                }
            }
        }

    private val searchButtonVisibilityObserver: Observer<Boolean> = Observer { searchButtonShown ->
        withViews {
            val searchButton = requireView().findViewById<TextView>(R.id.searchButton)
            if (searchButtonShown) searchButton.visible() else searchButton.gone()
        }
    }

    private val clearTextCriteriaFieldVisibilityObserver: Observer<Boolean> =
        Observer { shouldClearSearchTermFieldIconBeVisible ->
            withViews {
                val clearIcon = requireView().findViewById<ImageView>(R.id.searchTermFieldClearIcon)
                if (shouldClearSearchTermFieldIconBeVisible) clearIcon.visible() else clearIcon.gone()
            }
        }

    private val clearLocationCriteriaFieldVisibilityObserver: Observer<Boolean> =
        Observer { shouldClearSearchLocationFieldIconBeVisible ->
            withViews {
                val clearIcon = requireView().findViewById<ImageView>(R.id.searchLocationFieldClearIcon)
                if (shouldClearSearchLocationFieldIconBeVisible) clearIcon.visible() else clearIcon.gone()
            }
        }

    private val locationFieldHintTextObserver: Observer<String> = Observer { hintText ->
        withViews {
            val searchLocationFieldEditText =
                requireView().findViewById<EditText>(R.id.searchLocationFieldEditText)
            searchLocationFieldEditText.hint = hintText
        }
    }

    /**
     * Replaces the adapter's whole list; it relies on locationItemAdapter having been assigned in
     * setupViews, which runs before setupObservers.
     */
    private val locationItemWrappersObserver: Observer<List<LocationItemWrapper>> =
        Observer { locationItemWrappers ->
            locationItemAdapter.items = locationItemWrappers
        }

    private val destinationChangedListener = object : DestinationChangedListener {
        override fun onDestinationChanged(
            destinationId: Int,
            destinationTag: String?,
            nextDestination: Destination?
        ) {
            // SEARCH_CLOSED is reported only when navigation reaches the destination whose id
            // matches the containerId argument; other destination changes are ignored.
            if (destinationId == args.containerId) {
                feedNavigationViewModel.triggerEvent(FeedNavigationEvent.SEARCH_CLOSED)
            }
        }
    }

    private val locationItemListener = object : LocationItemListener {
        override fun askForLocationPermissions() {
            // Both callbacks make the same permission request through the helper.
            locationPermissionHelper.requestLocationPermission(this@SearchCriteriaFeedFragment)
        }

        override fun askForLocationSettings() {
            locationPermissionHelper.requestLocationPermission(this@SearchCriteriaFeedFragment)
        }

        override fun onLocationSelected(result: LocationItemWrapper.Result) {
            // The chosen result is stored before submitting so that submit() can see it.
            searchCriteriaFeedViewModel.selectedLocationResult = result
            submitSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, before any view or observer setup, so later view model logic has the deep
        // link.
        searchCriteriaFeedViewModel.feedActionDeepLink = args.feedNavigationDeepLink

        // A saved state means the fragment is being restored rather than opened anew, so
        // SEARCH_DISPLAYED is reported once per real opening.
        if (savedInstanceState == null) {
            feedNavigationViewModel.triggerEvent(FeedNavigationEvent.SEARCH_DISPLAYED)
        }

        enterTransition = OffersSearchEnterTransition()
        returnTransition = OffersSearchReturnTransition()
        // The enter transition waits until onViewCreated has filled the fields, so it animates a
        // populated screen.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val windowInsetsHelper = WindowInsetsHelper()
        with(windowInsetsHelper) {
            topViewForInsets = requireView().findViewById<NavigationBarLayout>(R.id.navBar)
            handleInsets(view, false)
        }

        fragmentKeyboardHelper = FragmentKeyboardHelper(this@SearchCriteriaFeedFragment) { isKeyboardShown, _ ->
            if (!isKeyboardShown && closeUponKeyboardDismissed) {
                closeUponKeyboardDismissed = false
                activity?.onBackPressed()
            }
        }

        val feedNavigationDeepLinkArg = args.prefillSearchTerm
        // Any non-null prefill replaces the stored term, even an empty one; for example, a prefill
        // of "" clears a term kept in the view model.
        if (feedNavigationDeepLinkArg != null) {
            searchCriteriaFeedViewModel.textCriteria = feedNavigationDeepLinkArg
        }

        // Fields are filled before setupViews attaches the text watchers, so these initial setText
        // calls do not write back into the view model.
        initializeWithCurrentSearchCriteria()
        setupViews()

        startPostponedEnterTransition()

        // Observers come last because the adapter they feed is created in setupViews; registration
        // through viewLifecycleOwner delivers current values once the view is started.
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // The listener is only registered between onStart and onStop, so SEARCH_CLOSED is reported
        // only while this fragment is started.
        Voyage.instance?.addDestinationListener(destinationChangedListener)
    }

    override fun onStop() {
        super.onStop()
        Voyage.instance?.removeDestinationListener(destinationChangedListener)
    }

    private fun initializeWithCurrentSearchCriteria() {
        args.prefillSearchTerm?.takeIf { it.isNotEmpty() }?.let {
            searchCriteriaFeedViewModel.textCriteria = it
        }

        requireView().findViewById<EditText>(R.id.searchTermFieldEditText)
                .setText(searchCriteriaFeedViewModel.textCriteria)
        requireView().findViewById<EditText>(R.id.searchLocationFieldEditText)
                .setText(searchCriteriaFeedViewModel.locationCriteria)
    }

    private fun setupViews() = withViews {
        // White background, with only the top corners rounded when enabled
        val boxContainer = requireView().findViewById<View>(R.id.boxContainer)
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(boxContainer.context.applicationContext, R.color.dosh_core_white))
        // The resource flag decides whether the top corners use the dimension radius or stay
        // square.
        val radius = if (boxContainer.resources.getBoolean(R.bool.dosh_container_bg_top_rounded_corners)) {
            boxContainer.resources.getDimension(R.dimen.dosh_main_box_container_radius)
        } else {
            0f
        }
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left; with
        // a radius of 16, only the two top corners get 16 and the bottom ones stay square.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        boxContainer.background = drawable

        // Navigation bar
        requireView().findViewById<NavigationBarLayout>(R.id.navBar)?.setLeftContainerClickListener {
            dismiss()
        }

        requireView().findViewById<NavigationBarLayout>(R.id.navBar).setRightContainerClickListener {
            // The right action submits only while the search button is visible, so it follows
            // searchButtonVisibilityLiveData instead of keeping its own state.
            if (requireView().findViewById<TextView>(R.id.searchButton)?.visibility == View.VISIBLE) {
                submitSearch()
            }
        }

        // Search Term field
        requireView().findViewById<EditText>(R.id.searchTermFieldEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The whole text is written on every change; clearing through the icon also
                    // passes through here as an empty string.
                    searchCriteriaFeedViewModel.textCriteria = s.toString()
                }
            })
        requireView().findViewById<ImageView>(R.id.searchTermFieldClearIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.searchTermFieldEditText).text.clear()
        }

        // Location field
        requireView().findViewById<EditText>(R.id.searchLocationFieldEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    searchCriteriaFeedViewModel.locationCriteria = s.toString()
                }
            })

            // The location field always submits on its keyboard action, unlike the term field,
            // whose action depends on submitSearchFromTextCriteriaFieldLiveData.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                submitSearch()
                true
            }

            // Focus changes are passed to the view model as they happen.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                searchCriteriaFeedViewModel.locationFieldFocused = hasFocus
            }
        }

        requireView().findViewById<ImageView>(R.id.searchLocationFieldClearIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.searchLocationFieldEditText).text.clear()
        }

        // SearchEdit deep link
        with(args.searchEditDeepLink) {
            // Placeholders override the layout hints only when present and non-empty; a null deep
            // link skips both. If locationFieldHintText has a value, its observer runs later and
            // replaces the location hint set here.
            this?.termPlaceholder?.takeIf { it.isNotEmpty() }?.let {
                requireView().findViewById<EditText>(R.id.searchTermFieldEditText).hint = it
            }
            this?.locationPlaceholder?.takeIf { it.isNotEmpty() }?.let {
                requireView().findViewById<EditText>(R.id.searchLocationFieldEditText).hint = it
            }
        }

        // Locations recycler view
        locationItemAdapter = LocationItemAdapter(requireView().findViewById<RecyclerView>(R.id.locationsRecyclerView).context, locationItemListener)
        requireView().findViewById<RecyclerView>(R.id.locationsRecyclerView).adapter = locationItemAdapter
    }

    /**
     * Each observer is a field, so the same instances are re-registered if the view is recreated;
     * viewLifecycleOwner removes them when the view is destroyed.
     */
    private fun setupObservers() = with(searchCriteriaFeedViewModel) {
        submitSearchFromTextCriteriaFieldLiveData
                .observe(viewLifecycleOwner, submitSearchFromTextCriteriaFieldObserver)
        searchButtonVisibilityLiveData
                .observe(viewLifecycleOwner, searchButtonVisibilityObserver)
        clearTextCriteriaFieldVisibilityLiveData
                .observe(viewLifecycleOwner, clearTextCriteriaFieldVisibilityObserver)
        clearLocationCriteriaFieldVisibilityLiveData
                .observe(viewLifecycleOwner, clearLocationCriteriaFieldVisibilityObserver)
        locationFieldHintText
                .observe(viewLifecycleOwner, locationFieldHintTextObserver)
        locationItemWrappersLiveData
                .observe(viewLifecycleOwner, locationItemWrappersObserver)
    }

    private fun dismiss() {
        // When hideKeyboard returns true, the back press waits for the keyboard callback to report
        // the keyboard hidden; otherwise it happens at once.
        if (fragmentKeyboardHelper.hideKeyboard()) {
            closeUponKeyboardDismissed = true
        } else {
            activity?.onBackPressed()
        }
    }

    private fun submitSearch() {
        // Only a true result from submit() closes the screen; false leaves the search screen open
        // with its current criteria.
        if (searchCriteriaFeedViewModel.submit()) {
            dismiss()
        }
    }
}
