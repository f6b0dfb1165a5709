/*
 * Draws each EducationalAlertUiModel emitted by the view model into the views of
 * ProgramEducationFragment and ignores null emissions. It hides the loading dots, then sets the
 * text and visibility of the nav bar action, the primary button, the title, the subtitle and the
 * extra info, and last hands the list content to the fragment's adapter. Click listeners are bound
 * again on every emission, each capturing the buttons of that model, and every tap goes through
 * fragment.handleDeepLinkFor.
 */
package com.solsaren.poweredby.ui.programeducation

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertUiModel

internal class UiModelObserver(
    private val fragment: ProgramEducationFragment
) : Observer<EducationalAlertUiModel> {
    override fun onChanged(uiModel: EducationalAlertUiModel?) {
        if (uiModel != null) {
            fragment.withViews {
                // Once any model arrives the loading indicator is removed and stays gone for later
                // emissions.
                fragment.requireView().findViewById<BouncingDotsView>(R.id.alertLoadingDotsView).gone()

                // With no title the view keeps whatever text it had, from the layout or an earlier
                // model.
                uiModel.leftNavActionButton?.title?.let {
                    fragment.requireView().findViewById<TextView>(R.id.navBarLeftActionTextView).text = it
                }
                // Bound even when leftNavActionButton is null; a tap then only dismisses, since
                // handleDeepLinkFor ignores a null button.
                fragment.requireView().findViewById<NavigationBarLayout>(R.id.navBar)
                    .setLeftContainerClickListener { fragment.handleDeepLinkFor(uiModel.leftNavActionButton) }

                val btnTitle = uiModel.primaryNavActionButton?.title

                // The button shows only when it and its title both exist; a button with a null
                // title is hidden.
                if (uiModel.primaryNavActionButton != null && btnTitle != null) {
                    fragment.requireView().findViewById<Button>(R.id.programEducationPrimaryBtn).visible()
                    fragment.requireView().findViewById<Button>(R.id.programEducationPrimaryBtn).text = btnTitle
                } else {
                    fragment.requireView().findViewById<Button>(R.id.programEducationPrimaryBtn).gone()
                }
                // Attached even while the button is gone, so it takes effect if a later model
                // makes the button visible.
                fragment.requireView().findViewById<Button>(R.id.programEducationPrimaryBtn)
                    .setOnClickListener { fragment.handleDeepLinkFor(uiModel.primaryNavActionButton) }

                // The elvis branch runs only for a null title, because the let block ends in an
                // assignment and yields Unit.
                uiModel.title?.let {
                    fragment.requireView().findViewById<TextView>(R.id.programEducationTitle)
                        .visible()
                    fragment.requireView().findViewById<TextView>(R.id.programEducationTitle).text = it
                } ?: fragment.requireView().findViewById<TextView>(R.id.programEducationTitle).gone()

                uiModel.subTitle?.let {
                    fragment.requireView().findViewById<TextView>(R.id.programEducationSubTitle)
                        .visible()
                    fragment.requireView().findViewById<TextView>(R.id.programEducationSubTitle).text = it
                } ?: fragment.requireView().findViewById<TextView>(R.id.programEducationSubTitle).gone()

                uiModel.additionalInfo?.let {
                    // setFormattedText is used here, where title and subtitle take the plain
                    // string.
                    fragment.requireView().findViewById<TextView>(R.id.additionalInfo)
                        .setFormattedText(it)
                    fragment.requireView().findViewById<TextView>(R.id.additionalInfo).visible()
                } ?: fragment.requireView().findViewById<TextView>(R.id.additionalInfo).gone()

                val content = uiModel.alertListContent
                // Replaces the empty list the adapter was created with in onViewCreated.
                fragment.alertListContentAdapter.updateData(content)
            }
        }
    }

}
