/*
 * Hosts the feed screen. Once its view exists, it themes the layout, sets the nav bar back button,
 * applies window insets to the nav bar, and then observes two activity-scoped view models. Search
 * display and close events start a 200 ms nav bar animation. Each animator goes to
 * pendingTaskManager, which onDestroyView cancels. The consumer configuration view model receives
 * uiOptions and supplies the rewards program name, which becomes the nav bar title.
 */
package com.solsaren.poweredby.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper

internal class PoweredByFeedFragment(private val viewModelFactory: ViewModelProvider.Factory,
                                     private val uiOptions: PoweredByUiOptions)
  : Fragment(R.layout.powered_by_feed_layout) {

  private val insetsHelper: WindowInsetsHelper by lazy { WindowInsetsHelper() }

  /**
   * Scoped to the activity, so navigation events posted there by other fragments reach this
   * observer.
   */
  private val feedNavigationViewModel: FeedNavigationViewModel by activityViewModels()

  private val pendingTaskManager: PendingTaskManager = PendingTaskManager()

  /**
   * Activity-scoped and created through the injected factory; other fragments in the same activity
   * share this instance.
   */
  private val consumerConfigurationViewModel: ConsumerConfigurationViewModel by activityViewModels { viewModelFactory }

  /**
   * Observers are attached last, so the layout is themed and the nav bar is ready before a
   * LiveData value such as the title is applied.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUiOptions()
    setupNavBar()
    setupInsets(view)
    setupObservers()
  }

  override fun onDestroyView() {
    // Cancels pending work, such as search animators, before the views they animate are released.
    pendingTaskManager.cancelPendingTasks()
    super.onDestroyView()
  }

  private fun setupNavBar() {
    view?.findViewById<NavigationBarLayout>(R.id.navBar)?.apply {
      setLeftIconRes(R.drawable.dosh_nav_back_button)
      setLeftContainerClickListener {
        activity?.onBackPressed()
      }
    }
  }

  private fun setupUiOptions() = withViews {
    val themeHelper = PoweredByThemeHelper(uiOptions)
    themeHelper.configure(requireView().findViewById<ConstraintLayout>(R.id.poweredByFeedLayout))
  }

  private fun animateSearchFlow(searchOpen: Boolean) = withViews {
    pendingTaskManager.addPendingAnimator(navBarAnimator(searchOpen))
  }

  private fun setupObservers() {
    // Bound to viewLifecycleOwner so delivery stops with the view; null events and events other
    // than search display or close are ignored.
    feedNavigationViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { event ->
      event?.let {
        when (it) {
          FeedNavigationEvent.SEARCH_DISPLAYED -> animateSearchFlow(true)
          FeedNavigationEvent.SEARCH_CLOSED -> animateSearchFlow(false)
          else -> { }
        }
      }
    })

    consumerConfigurationViewModel.run {
      setUiOptions(uiOptions)
      rewardsProgramNameLiveData.observe(viewLifecycleOwner, Observer {rewardsProgramName ->
        handleRewardsProgramName(rewardsProgramName)
      })
    }

  }

  /**
   * Builds and immediately starts one 200 ms set that runs all three animators together. With
   * expand true, the back container and title alpha animators get true and the title scale
   * animator gets false; closing search flips every flag. The started set is returned so it can be
   * tracked.
   */
  private fun navBarAnimator(expand: Boolean): Animator {
    val leftContainer = requireView().findViewById<FrameLayout>(R.id.leftContainer)
    val title = requireView().findViewById<TextView>(R.id.title)
    val animators = mutableListOf<Animator>()
    animators.add(SearchAnimatorHelper.createAlphaAnimator(leftContainer, expand))
    animators.add(SearchAnimatorHelper.createScaleAnimator(title, !expand))
    animators.add(SearchAnimatorHelper.createAlphaAnimator(title, expand))
    return AnimatorSet().apply {
      duration = 200L
      playTogether(animators)
      start()
    }
  }

  private fun setupInsets(containerView: View) {
    insetsHelper.topViewForInsets = requireView().findViewById(R.id.navBar)
    insetsHelper.handleInsets(containerView)
  }

  /**
   * A null name leaves the current title unchanged.
   */
  private fun handleRewardsProgramName(rewardsProgramName: String?) {
    if (rewardsProgramName != null) {
      withViews{
        requireView().findViewById<NavigationBarLayout>(R.id.navBar).run {
          setTitle(rewardsProgramName)
        }
      }
    }
  }

}
