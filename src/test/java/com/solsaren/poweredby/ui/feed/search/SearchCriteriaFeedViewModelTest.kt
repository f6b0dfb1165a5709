/*
 * Tests SearchCriteriaFeedViewModel first with its own store and recorded dispatches, then through
 * the fragment the SDK's fragment factory builds inside a PoweredByTestRig. The model turns
 * textCriteria into Search or ClearSearch for the feed set in feedActionDeepLink. Clearing its
 * ViewModelStore has to end its store subscription. On screen, typing in the location field leads
 * to a location search whose results fill the locations list, and clicking a row searches that
 * place.
 */
package com.solsaren.poweredby.ui.feed.search

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import com.solsaren.poweredby.location.PoweredByLocationUtils
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemWrapper
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.awaitMainThread
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The search screen's submit, on the SDK's store: a typed term searches the feed it came from, and
 * an empty submit clears the search that feed holds; on the screen as the SDK builds it, the places
 * the rewards API stand-in finds for a typed location show as rows, and a picked one is searched.
 */
@RunWith(RobolectricTestRunner::class)
class SearchCriteriaFeedViewModelTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    private val dispatched = store.recordDispatches()
    private val viewModel = SearchCriteriaFeedViewModel(
        RuntimeEnvironment.getApplication(), store, PoweredByOffersTranslator(), PoweredByLocationUtils(),
        PoweredByFeedTranslator(), OffersAnalyticsService(AnalyticsProvidersDAO(emptyList()))
    )

    @Test
    fun submitSearchesTheFeedThenAnEmptySubmitClearsIt() {
        // Refreshes the feed first so the store holds its entry, whose search term is read back
        // below.
        store.dispatch(FeedAction.Refresh(feed))
        viewModel.feedActionDeepLink = feed

        viewModel.textCriteria = "pizza"
        // submit returns true for a typed term and dispatches a search with no location.
        assertTrue(viewModel.submit())
        assertEquals(FeedAction.Search("pizza", null, null, feed), dispatched.last())
        // The reducer keeps the term in that feed's search state.
        assertEquals("pizza", store.state.feedAppState.getFeedEntryByAction(feed)!!.searchAppState.searchTerm)

        viewModel.textCriteria = ""
        // An empty term also returns true, but it dispatches ClearSearch instead of a search.
        assertTrue(viewModel.submit())
        assertEquals(FeedAction.ClearSearch(feed), dispatched.last())
    }

    @Test
    fun aClearedViewModelNoLongerFollowsTheStore() {
        val owner = ViewModelStore()
        // The factory returns the test's own instance, so the ViewModelStore owns it and clearing
        // the store calls its onCleared.
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        }).get(SearchCriteriaFeedViewModel::class.java)
        viewModel.locationFieldFocused = true
        owner.clear()

        store.dispatch(OffersLocationSearchAction.SearchLocationAction(feed, "Spring"))
        // After the clear, a location search dispatched to the store leaves the model's location
        // list empty.
        assertEquals(emptyList<LocationItemWrapper>(), viewModel.locationItemWrappersLiveData.value)
    }

    @Test
    fun placesFoundShowAsRowsAndAPickedOneIsSearched() = PoweredByTestRig().use { rig ->
        // The screen as the SDK's fragment factory builds it, on the SDK's store.
        val store = rig.dosh.dependencies.store
        // Records on the rig's store rather than the class field's store, because the fragment
        // runs on the SDK's own store.
        val dispatched = store.recordDispatches()
        store.dispatch(FeedAction.Refresh(feed))
        // The theme is applied before setup, so the fragment's layout inflates with the SDK's main
        // style.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.PoweredBy_Default_Main) }.setup().get()
        val screen = rig.dosh.dependencies.fragmentFactory.instantiate(javaClass.classLoader!!, SearchCriteriaFeedFragment::class.java.name)
        // The arguments carry the feed the search belongs to; the other arguments are 0 and null.
        screen.arguments = SearchCriteriaFeedFragmentArgs.Builder(0, null, null, feed).build().toBundle()
        // commitNow attaches the fragment synchronously, and idling runs pending main-looper work
        // before the view is touched.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Focuses the location field and then types into it, which is what starts the location
        // search here.
        screen.requireView().findViewById<EditText>(R.id.searchLocationFieldEditText).apply { requestFocus(); setText("Spring") }

        // The places the location search middleware finds at the stand-in for the typed text.
        awaitMainThread { store.state.offersAppState.locationSearchAppState.locations.isNotEmpty() }
        // The places found, read from the store, are used to build the expected Search below.
        val places = store.state.offersAppState.locationSearchAppState.locations
        shadowOf(Looper.getMainLooper()).idle()
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.locationsRecyclerView)
        // Two places were found, and each one shows as a row.
        assertEquals(2, rows.childCount)

        // Clicks the second row, so the search carries an empty term, places[1]'s location and the
        // place itself.
        rows.getChildAt(1).performClick()
        // The feed middleware follows the search with its own actions (it cancels the feed's loads).
        assertEquals(FeedAction.Search("", places[1].location, places[1], feed), dispatched.last { it is FeedAction.Search })
    }
}
