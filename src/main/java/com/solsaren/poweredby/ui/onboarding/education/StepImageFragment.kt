/*
 * Shows one step image of an educational alert. newInstance stores the Image in the fragment
 * arguments, and once the view exists Glide loads its URL into the image view using the image's
 * scaling mode.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.setScaleMode
import dosh.core.model.Image

class StepImageFragment : Fragment(R.layout.dosh_educational_alert_step_image) {

    private val imageArg by lazy {
        arguments?.getParcelable<Image>(ARG_IMAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null image argument, which newInstance allows, leaves the view without any image load.
        imageArg?.let {
            Glide.with(view)
                .load(it.url)
                .setScaleMode(it.scalingMode)
                .into(view.findViewById<ImageView>(R.id.image))
        }
    }

    companion object {
        const val ARG_IMAGE = "image"

        fun newInstance(image: Image?): StepImageFragment {
            return StepImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_IMAGE, image)
                }
            }
        }
    }
}
