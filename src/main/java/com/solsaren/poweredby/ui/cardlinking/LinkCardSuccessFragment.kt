/*
 * Shows a modal confirming that a card was linked, with its title, message and button label packed
 * into one parcelable by buildArguments. When the view is created, the add-another-card button
 * sends navigation back into card linking and the top-left label dismisses the modal. The three
 * texts are then filled from the arguments, and window insets are applied under the nav bar
 * layout. Finally the modal is marked dismissable but not draggable, and content setup is reported
 * as finished.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.model.CardLinkContext

class LinkCardSuccessFragment : ModalFragment() {
    companion object {
        val TAG = "LinkCardSuccessFragment"
        val ARG_LINK_CARD_SUCCESS_DATA = "linkCardSuccessData"

        /**
         * The three strings are wrapped in one LinkCardSuccessData under
         * ARG_LINK_CARD_SUCCESS_DATA, the key that onViewCreated later reads through
         * LinkCardSuccessFragmentArgs.
         */
        fun buildArguments(title: String, message: String, button: String) : Bundle {
            return Bundle().apply {
                putParcelable(
                    ARG_LINK_CARD_SUCCESS_DATA,
                        LinkCardSuccessData(title, message, button)
                )
            }
        }
    }

    interface Callback {
        fun onDismissed()
        fun onAddAnotherCard()
    }

    protected var callback: Callback? = null

    override val contentLayout: Int
        get() = R.layout.dosh_card_link_success_content_layout

    override val topLeftLabelString: String
        get() = getString(R.string.dosh_all_done_for_now)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView?>(R.id.addAnotherCardButton)?.setOnClickListener {
            // Because of the safe call, tapping does nothing when no Voyage instance exists.
            Voyage.instance?.setSailTo(Destination.CardLink(linkContext = CardLinkContext.NORMAL, isAddAnotherCard = true))
        }
        // "All done for now" closes the screen.
        view.findViewById<TextView>(R.id.topLeftLabel).setOnClickListener { dismiss() }

        // Without arguments, the title, message and button keep their layout texts.
        arguments?.let { bundle ->
            val args = LinkCardSuccessFragmentArgs.fromBundle(bundle)
            val linkCardSuccessData = args.getLinkCardSuccessData()
            view.findViewById<TextView>(R.id.linkCardSuccessTitle).text = linkCardSuccessData.title
            view.findViewById<TextView>(R.id.linkCardSuccessMessage).text = linkCardSuccessData.message
            view.findViewById<TextView>(R.id.addAnotherCardButton).text = linkCardSuccessData.button
        }

        val insetsHelper: WindowInsetsHelper = this.insetsHelper
        insetsHelper.topViewForInsets = this.view!!.findViewById<FrameLayout>(R.id.navBarLayout)
        insetsHelper.handleInsets(view, false)

        dismissable = true
        draggable = false

        // This is called last, after the texts, the insets and the dismissable and draggable flags
        // are set.
        onContentSetupFinished(view)
    }
}
