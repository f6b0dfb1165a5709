/*
 * Supplies a ViewPager with one StepImageFragment per entry of images, which may be null; only the
 * visible page's fragment is resumed.
 */
package com.solsaren.poweredby.ui.onboarding.education

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dosh.core.model.Image

class ContentAdapter(fragmentManager: FragmentManager, val images: List<Image?>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = StepImageFragment.newInstance(images[position])

    override fun getCount() = images.size
}
