/*
 * Shows one educational alert, fetched by id, either as a paged card (an image pager plus a
 * description pager) or as a scrolling list, depending on the alert type the view model emits.
 * onViewCreated sets up the list adapter and nav bar, sizes the pagers from the card height,
 * registers three LiveData observers and only then asks the view model to fetch. The UI model
 * observer then fills whichever layout applies. Nav bar clicks, the primary button and the last
 * page all go through the view model, whose callbacks ask the listener attached in onAttach to
 * dismiss.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.pager.PagerFragment
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import dosh.core.model.EducationAlertType
import kotlinx.android.synthetic.main.dosh_fragment_educational_alert.*

class EducationalAlertFragment(private val viewModelFactory: ViewModelProvider.Factory) : PagerFragment(R.layout.dosh_fragment_educational_alert) {
    // Read lazily from the fragment arguments. The first access, in onViewCreated's fetch, throws
    // if the "alertId" argument is missing.
    private val alertId by lazy { arguments?.getString("alertId") ?: throw IllegalStateException("No alertId found.") }
    // Built by the factory passed to the constructor and scoped to this fragment.
    internal val viewModel by viewModels<EducationalAlertViewModel>( factoryProducer = { viewModelFactory })
    // Created in onViewCreated before the observers are registered, so the list branch of
    // uiModelObserver always finds it initialised.
    private lateinit var alertListContentListAdapter: EducationAlertListContentAdapter
    // The parent fragment or host context that implements EducationalAlertListener, set in
    // onAttach and cleared in onDetach. While it is null, dismiss requests do nothing.
    private var listener: EducationalAlertListener? = null

    // A null model is ignored. PAGINATION alerts hide the list and fill the card's pagers and
    // button titles, and every other type hides the card and fills the list adapter. Both paths
    // then set the nav titles and the primary button.
    private val uiModelObserver = Observer<EducationalAlertUiModel?> { alert ->
        alert?.let {
            withViews {

                val leftNavTitle = alert.leftNavActionButton
                val rightNavTitle = alert.primaryNavActionButton

                if (alert.type == EducationAlertType.PAGINATION) {
                    cardListContainer.gone()
                    cardContent.visible()
                    alertLoadingLoadingDots.gone()
                    navBarRightActionText.text = alert.rightNavActionButton?.title
                    txtTitle.text = alert.title
                    // Image pages take only the images, and description pages take
                    // title/description pairs. Both follow alertListContent order, so page n of
                    // one matches page n of the other.
                    setContentAdapter(ContentAdapter(childFragmentManager, alert.alertListContent.map { it.image }))
                    setDescriptionAdapter(DescriptionAdapter(context, alert.alertListContent.map { it.title to it.description }))
                    setButtonTitles(alert.buttonTitles)
                    if (alert.additionalInfo != null) {
                        additionalInfoTextOnPage.visible()
                        additionalInfoTextOnPage.setFormattedText(alert.additionalInfo)
                    } else {
                        additionalInfoTextOnPage.gone()
                    }
                } else {
                    cardContent.gone()
                    cardListContainer.visible()
                    // The title and subtitle views are hidden when their value is null, so no
                    // empty text is shown.
                    alert.title?.let {
                        listTitle.visible()
                        listTitle.text = it
                    } ?: listTitle.gone()
                    alert.subTitle?.let {
                        listSubTitle.visible()
                        listSubTitle.text = it
                    } ?: listSubTitle.gone()
                    if (alert.additionalInfo != null) {
                        additionalInfoText.visible()
                        additionalInfoText.setFormattedText(alert.additionalInfo)
                    } else {
                        additionalInfoText.gone()
                    }

                    alertListContentListAdapter.updateData(alert.alertListContent)
                }

                navBarLeftActionText.text = leftNavTitle?.title
                // The primary button shows only when the primary nav action has a title. Its click
                // listener is replaced on every emission.
                rightNavTitle?.title?.let {
                    listPrimaryBtn.visible()
                    listPrimaryBtn.text = it
                } ?: listPrimaryBtn.gone()

                listPrimaryBtn.setOnClickListener {
                    viewModel.onPrimaryActionClick {
                        listener?.onShouldDismiss()
                    }
                }
            }
        }
    }
    // Non-null error data navigates to the error modal. If Voyage.instance is null, nothing
    // happens.
    private val errorDataObserver = Observer<ErrorAlertData?> { errorData ->
        errorData?.let {
            Voyage.instance?.setSailTo(Destination.ErrorModal(errorData))
        }
    }
    // Shows or hides only the image pager and leaves the description pager as it is.
    private val showContentPagerObserver = Observer<Boolean> { showContentPager ->
        withViews {
            if (showContentPager) contentPager.visible() else contentPager.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertListContentListAdapter = EducationAlertListContentAdapter(requireContext(), emptyList())

        listContent.adapter = alertListContentListAdapter
        // Both nav containers defer to the view model, which runs the lambda to dismiss only when
        // it decides the action should close the alert.
        with(view.findViewById<NavigationBarLayout>(R.id.navBar)) {
            setLeftContainerClickListener {
                viewModel.onLeftNavActionClick {
                    listener?.onShouldDismiss()
                }
            }
            setRightContainerClickListener {
                viewModel.onRightNavActionClick {
                    listener?.onShouldDismiss()
                }
            }
        }

        // Size the pagers relative to the card height once the card has been laid out
        if (ViewCompat.isLaidOut(cardContent) && !cardContent.isLayoutRequested) {
            // As an example, a card 1000 px high gives the image pager 400 px and the description
            // pager 300 px. The card is then switched to WRAP_CONTENT so it shrinks to fit its
            // content.
            contentPager.layoutParams.apply {
                height = (0.40 * cardContent.height).toInt()
            }.also { params ->
                contentPager.layoutParams = params
            }
            descriptionPager.layoutParams.apply {
                height = (0.30 * cardContent.height).toInt()
            }.also { params ->
                descriptionPager.layoutParams = params
            }
            cardContent.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { params ->
                cardContent.layoutParams = params
            }
        } else {
            // If the card has not been laid out yet, this waits for its first layout. The listener
            // removes itself first, so the resize runs once even though setting WRAP_CONTENT
            // causes another layout pass.
            cardContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    contentPager.layoutParams.apply {
                        height = (0.40 * cardContent.height).toInt()
                    }.also { params ->
                        contentPager.layoutParams = params
                    }
                    descriptionPager.layoutParams.apply {
                        height = (0.30 * cardContent.height).toInt()
                    }.also { params ->
                        descriptionPager.layoutParams = params
                    }
                    cardContent.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }.also { params ->
                        cardContent.layoutParams = params
                    }
                }
            })
        }

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // They are registered before the fetch so that its result reaches them.
        viewModel.uiModel.observe(viewLifecycleOwner, uiModelObserver)
        viewModel.errorData.observe(viewLifecycleOwner, errorDataObserver)
        viewModel.showContentPager.observe(viewLifecycleOwner, showContentPagerObserver)

        viewModel.fetchAlertFor(alertId)
    }

    // Forwards the selected page index to the view model together with the alert id.
    override fun onPageSelected(position: Int) { viewModel.onPageSelected(alertId, position) }
    override fun onNextPage(position: Int, isLastPage: Boolean) {
        super.onNextPage(position, isLastPage)
        // Advancing from the last page counts as the primary action. When only one button title is
        // set, advancing from any page does too.
        if (isLastPage || buttonTitlesSize == 1) {
            viewModel.onPrimaryActionClick { listener?.onShouldDismiss() }
        }
    }

    override val pageTransformer get() = ContentTransformer()

    // A parent fragment that implements the listener takes precedence over the host context.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is EducationalAlertListener) {
            listener = parent
        } else if (context is EducationalAlertListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface EducationalAlertListener { fun onShouldDismiss() }
}
