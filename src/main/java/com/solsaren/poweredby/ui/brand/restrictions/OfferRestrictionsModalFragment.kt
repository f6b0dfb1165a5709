/*
 * Displays an inline offer's restrictions in a modal, taking the title, subtitle and HTML body
 * from the navigation argument and offering a single action button. onViewCreated styles the
 * views, binds the offer data and then signals that content setup is done. The action button
 * either reports a deep link to the view model and navigates to it, or dismisses the modal. The
 * view model is built lazily from the injected factory, so it is created only on first use inside
 * the button callback. When height limits are updated, the HTML body is kept from exceeding half
 * the space it is given.
 */
package com.solsaren.poweredby.ui.brand.restrictions

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.IconActionButtonView
import com.solsaren.poweredby.ui.common.extensions.setHTMLText
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.modals.ModalFragment

internal class OfferRestrictionsModalFragment(private val factory: ViewModelProvider.Factory) : ModalFragment() {

    /**
     * Built on first access only, using the factory passed to the constructor rather than a
     * default provider.
     */
    internal val viewModel: OfferRestrictionsViewModel by lazy {
        ViewModelProvider(this, factory).get(OfferRestrictionsViewModel::class.java)
    }

    private val args: OfferRestrictionsModalFragmentArgs by navArgs()
    override var constrainedHeight: Boolean = true
    override val contentLayout: Int
        get() = R.layout.dosh_restrictions_modal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindViews()

        // Called only after styling and binding, so the content is already filled in at that
        // point.
        onContentSetupFinished(view)
    }


    override fun updateMaxHeightConstraints(
        view: View,
        maxAvailableHeight: Int
    ) {
        super.updateMaxHeightConstraints(view, maxAvailableHeight)

        // Caps the restrictions list at half the available height so it never grows too large
        val htmlView = requireView().findViewById<TextView>(R.id.restrictionsHtml)
        val layoutParams = htmlView.layoutParams
        // Worked example: with 1000 px available the cap is 500, so a body 320 px tall keeps 320
        // and one 800 px tall drops to 500; the height can only shrink here.
        layoutParams.height = (maxAvailableHeight * 0.5f).toInt().coerceAtMost(
            requireView().findViewById<TextView>(R.id.restrictionsHtml).height
        )

        // Assigning the params back is what makes the view apply the new height.
        requireView().findViewById<TextView>(R.id.restrictionsHtml).layoutParams = layoutParams
    }

    private fun setupViews() {
        withViews {
            // Gives the blur view a translucent white background from a color resource.
            requireView().findViewById<View>(R.id.blurView).setBackgroundColor(
                ContextCompat.getColor(requireView().findViewById<View>(R.id.blurView).context, R.color.dosh_core_white_alpha_72)
                )
        }
    }

    private fun bindViews() {
        val inlineOffer = args.inlineOffer

        // If moreInfo is null, both the title and the HTML body are set to empty text.
        requireView().findViewById<TextView>(R.id.titleView).text = inlineOffer.moreInfo?.title ?: ""
        requireView().findViewById<TextView>(R.id.subtitleView).text = inlineOffer.title
        requireView().findViewById<TextView>(R.id.restrictionsHtml).setHTMLText(inlineOffer.moreInfo?.html ?: "")

        if (inlineOffer.iconActionButton != null) {
            requireView().findViewById<IconActionButtonView>(R.id.iconActionButtonView).bind(inlineOffer.iconActionButton) { urlAction ->
                viewModel.onDeepLinkActionTriggered(urlAction.deepLinkAction)
                // No navigation happens when Voyage.instance is null.
                Voyage.instance?.setSailTo(Destination.DeepLink(urlAction))
            }
        } else {
            // With no offer button, an OK label is shown instead, and tapping it only closes the
            // modal.
            requireView().findViewById<IconActionButtonView>(R.id.iconActionButtonView).bind(getString(R.string.dosh_ok)) {
                dismiss()
            }
        }
    }
}
