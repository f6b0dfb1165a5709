/*
 * Shows a bottom sheet that lists the offers passed in its arguments and turns a tapped offer into
 * a brand-offers deep link. On view creation it wires the list adapter to a listener, starts
 * observing the view model, and then hands the offer and location lists to it. A tapped offer is
 * stored in fields before the view model is told of the click. The view model's navigation state
 * then closes the sheet and fires the deep link. The footer only closes the sheet, while unlock
 * closes it and moves to card linking.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.UrlAction
import dosh.core.model.offers.BaseOfferUiModel

internal class OfferSelectionFragment(private val factory: ViewModelProvider.Factory) :
    BottomSheetDialogFragment() {

    private lateinit var offerSelectionAdapter: OfferSelectionAdapter
    /**
     * Must be set by onOfferClicked before navigationLiveData emits, because the navigation
     * observer reads it and a lateinit property throws if it is unset.
     */
    private lateinit var cardLinkedOffer: OffersMapMarkerData
    private lateinit var offerLocation: Location

    /**
     * Created on first use and scoped to this fragment through the injected factory.
     */
    protected val offerSelectionViewModel by lazy {
        ViewModelProvider(this, factory).get(OfferSelectionViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dosh_offer_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = object : OfferSelectionListener {

            // Closes the sheet and then, if a Voyage instance exists, navigates to card linking in
            // the normal context.
            override fun unlock(offer: BaseOfferUiModel) {
                dismiss()
                Voyage.instance?.setSailTo(Destination.CardLink(CardLinkContext.NORMAL))
            }

            override fun onCloseClicked() {
                dismiss()
            }

            // Only offer rows react here; footer items and any other wrapper items are ignored.
            override fun onItemClicked(wrapperItem: OfferSelectionWrapper) {
                (wrapperItem as? OfferSelectionWrapper.Offer)?.let {
                    onOfferClicked(it.cardLinkedOffer, it.location)
                }
            }
        }
        // The hosting activity serves as the context for both the adapter and the layout manager.
        val context = activity as Context
        offerSelectionAdapter = OfferSelectionAdapter(context, listener)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.let {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = offerSelectionAdapter
        }

        observeViewModel()
        val bundle = arguments
        bundle?.let {
            val offers = it.getParcelableArrayList<OffersMapMarkerData>(ARG_OFFERS)
            val locations = it.getParcelableArrayList<Location>(ARG_LOCATIONS)
            // If either list is missing, no offers are created and the list stays empty.
            if (offers != null && locations != null) {
                offerSelectionViewModel.createOffers(offers, locations)
            }
        }
    }

    private fun observeViewModel() {

        // Dismisses the sheet on every emission. After that, AUTHED and UNAUTHED both build the
        // same brand-offers deep link from the stored offer and location, with the icon URL
        // filling both image arguments.
        val offerObserver = Observer<OfferSelectionViewModel.AuthedState> { state ->
            dismiss()
            if (state != null) {
                when (state) {
                    OfferSelectionViewModel.AuthedState.UNAUTHED -> {
                        val deepLinkAction = DeepLinkAction.FeedNavigation.BrandOffers(
                            "",
                            cardLinkedOffer.brandId,
                            cardLinkedOffer.name,
                            cardLinkedOffer.icon?.url,
                            cardLinkedOffer.icon?.url,
                            offerLocation, null
                        )
                        // Navigation is skipped when no Voyage instance exists.
                        Voyage.instance?.setSailTo(
                            Destination.DeepLink(
                                UrlAction(
                                    deepLinkAction,
                                    null
                                )
                            )
                        )
                    }
                    OfferSelectionViewModel.AuthedState.AUTHED -> {
                        val deepLinkAction = DeepLinkAction.FeedNavigation.BrandOffers(
                            "",
                            cardLinkedOffer.brandId,
                            cardLinkedOffer.name,
                            cardLinkedOffer.icon?.url,
                            cardLinkedOffer.icon?.url,
                            offerLocation, null
                        )
                        Voyage.instance?.setSailTo(
                            Destination.DeepLink(
                                UrlAction(
                                    deepLinkAction,
                                    null
                                )
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        offerSelectionViewModel.navigationLiveData.observe(
            viewLifecycleOwner,
            offerObserver
        )

        // Each posted list replaces the adapter's items, and a null list is ignored.
        val offersObserver = Observer<List<OfferSelectionWrapper>> { items ->
            items?.let { offerSelectionAdapter.items = it }
        }
        offerSelectionViewModel.offersLiveData.observe(
            viewLifecycleOwner,
            offersObserver
        )
    }

    /**
     * Stores the tapped offer and its location first, because the navigation observer reads these
     * fields once the view model reacts to offerClicked.
     */
    private fun onOfferClicked(offer: OffersMapMarkerData, location: Location) {
        cardLinkedOffer = offer
        offerLocation = location
        offerSelectionViewModel.offerClicked()
    }

    companion object {

        private const val ARG_LOCATIONS = "locations"
        private const val ARG_OFFERS = "offers"

        val TAG: String = OfferSelectionFragment::class.java.simpleName

        /**
         * Builds the argument bundle holding the offers and their locations.
         */
        fun buildArguments(offers: ArrayList<OffersMapMarkerData>, locations: ArrayList<Location>): Bundle {

            // Offers and locations go under separate keys and are read back in onViewCreated, and
            // both must be present for any offers to appear.
            val args = Bundle()
            args.putParcelableArrayList(ARG_OFFERS, offers)
            args.putParcelableArrayList(ARG_LOCATIONS, locations)
            return args
        }
    }
}
