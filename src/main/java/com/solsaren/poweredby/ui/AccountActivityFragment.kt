/*
 * Shows the account's transaction list under a header with the user's name, avatar and a
 * description, and switches between loading dots, an error layout, an empty view and the list.
 * onViewCreated sets up the theme, list, pull-to-refresh, nav bar and insets, calls refresh, and
 * then observes the transaction, header and rewards-program-name LiveData. refresh() asks the view
 * model to reload and puts the screen into its loading state. Each later transactions emission
 * then decides which of the four states is visible. Paging is driven by the list's loader calling
 * loadMore, and the app bar's measured height is applied once as a bottom margin to the centered
 * state views.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.alerts.PoweredByTransactionDialog
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import com.solsaren.poweredby.ui.wallet.TransactionAdapter
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import com.google.android.material.appbar.AppBarLayout
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.ui.TransactionItemWrapper

/**
 * There is no no-argument constructor, so the FragmentManager needs a FragmentFactory that
 * supplies these arguments whenever it recreates this fragment.
 */
class AccountActivityFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val deepLinkManager: DeepLinkManager,
    private val uiOptions: PoweredByUiOptions,
) :
    Fragment(R.layout.dosh_account_summary) {

    /**
     * Assigned in setupRecyclerView, which onViewCreated runs before it registers any observer, so
     * handleTransactions never reads it uninitialized.
     */
    private lateinit var accountTransactionsAdapter: TransactionAdapter

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    private val viewModel: TransactionViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the hosting activity, so every fragment in that activity that uses
     * activityViewModels with the same factory shares this instance.
     */
    private val consumerConfigurationViewModel: ConsumerConfigurationViewModel by activityViewModels { viewModelFactory }

    /**
     * Read from the arguments on first use; when it is null or empty, handleHeader falls back to
     * the model's headerDetail.
     */
    private val headerDescription: String? by lazy { arguments?.getString("accountSummaryHeaderDetail")}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when the view is rebuilt, for example on return from the back stack.
        viewModel.screenSeen()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The theme is applied first, so the later setup steps work on already styled views.
        setupUiOptions()

        setupRecyclerView(view)

        setupViews()

        setupNavBar()

        // refresh runs before the observers are attached. LiveData hands an observer its current
        // value on attach, so a value held from an earlier load replaces the loading state at
        // once.
        refresh()
        WindowInsetsHelper().apply {
            topViewForInsets = requireView().findViewById<NavigationBarLayout>(R.id.navBar)
            handleInsets(view, false)
        }

        viewModel.transactions.observe(viewLifecycleOwner,
            Observer { model ->
                handleTransaction(model)
            })

        viewModel.header.observe(viewLifecycleOwner, Observer { model ->
            handleHeader(model)
        })

        // Options are passed in before the name is observed, so the first name delivered can
        // reflect these options.
        consumerConfigurationViewModel.setUiOptions(uiOptions)
        consumerConfigurationViewModel.rewardsProgramNameLiveData.observe(viewLifecycleOwner, Observer { name ->
            handleRewardsProgramName(name)
        })

        (requireView().findViewById<TextView>(com.solsaren.poweredby.R.id.errorRetryButton))?.apply {
            // setOnClickListener replaces the listener that setupViews already set, so a tap still
            // triggers only one refresh.
            setOnClickListener()
            {
                refresh()

            }
        }
    }

    private fun setupUiOptions() {
        withViews {
            val themeHelper = PoweredByThemeHelper(uiOptions)
            themeHelper.configure(requireView().findViewById<ConstraintLayout>(R.id.poweredByAccountActivity))
        }
    }

    private fun setupViews() {
        withViews {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
                isEnabled = true
                setColorSchemeResources(R.color.dosh_core_primary)
                setOnRefreshListener {
                    refresh()
                }
            }
            requireView().findViewById<TextView>(R.id.errorRetryButton).apply {
                setOnClickListener {
                    refresh()
                }
            }

            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            // The app bar has no height until it is measured, so the margin step is deferred to a
            // one-time pre-draw callback.
            appBarLayout.let {
                // we need a actual height, it's not available until the view is measured.
                // so setup a ViewTreeObserver which will be called before the first draw.
                val observer = appBarLayout.viewTreeObserver
                observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so later redraws do not reapply the
                        // margins.
                        appBarLayout.viewTreeObserver.removeOnPreDrawListener(this)
                        val width = appBarLayout.width
                        val height = appBarLayout.height
                        centerViewsVerticallyInsideCoordinatorLayout(height)
                        // Returning false cancels this draw pass, so the frame is laid out again
                        // with the new margins instead of drawing the old positions once.
                        return false
                    }
                })
            }

        }
    }

    /**
     * The same app bar height is applied to all three state views, so whichever one is visible is
     * offset by the same amount.
     */
    private fun centerViewsVerticallyInsideCoordinatorLayout(appBarLayoutHeight: Int) {
        // center views that are sensitive to the height of the AppBarLayout
        withViews {
            centerViewVerticallyInsideCoordinatorLayout(
                requireView().findViewById<View>(R.id.emptyTransactions),
                appBarLayoutHeight
            )
            centerViewVerticallyInsideCoordinatorLayout(
                requireView().findViewById<View>(R.id.errorLayout),
                appBarLayoutHeight
            )
            centerViewVerticallyInsideCoordinatorLayout(
                requireView().findViewById<View>(R.id.bouncingDots),
                appBarLayoutHeight
            )
        }
    }

    private fun centerViewVerticallyInsideCoordinatorLayout(view: View, appBarLayoutHeight: Int) {
        // The cast requires the view to sit directly in a ConstraintLayout; any other parent
        // throws ClassCastException.
        val layoutparams = (view.layoutParams as ConstraintLayout.LayoutParams)
        // The margin equals the measured height. For example, a 300px app bar gives each view
        // bottomMargin 300.
        layoutparams.bottomMargin = appBarLayoutHeight
        view.layoutParams = layoutparams
    }

    private fun setupRecyclerView(view: View) {
        val context = requireContext()
        // Transfer and donation taps do nothing here. An item tap opens a dialog only while an
        // activity is attached, and a deep link is routed only if Voyage.instance is non-null.
        val transactionListener: TransactionsListener = object : TransactionsListener {
            override fun onTransferClicked() {
            }

            override fun onItemClicked(wrapperItem: TransactionItemWrapper) {
                activity?.let { activity ->
                    PoweredByTransactionDialog.showTransactionItem(wrapperItem, activity)
                }
            }

            override fun onDonationClicked() {
            }

            override fun onDeepLinkAction(action: UrlAction) {
                Voyage.instance?.apply {
                    setSailTo(Destination.DeepLink(action))
                }
            }
        }

        accountTransactionsAdapter =
            TransactionAdapter(context, transactionListener)
        requireView().findViewById<EndLessRecyclerView>(R.id.recyclerView)?.apply {
            val context = view.context
            layoutManager = LinearLayoutManager(context)
            adapter = accountTransactionsAdapter
            // The list calls this loader when it needs the next page, which appends through
            // viewModel.loadMore.
            setLoader { viewModel.loadMore() }
        }
    }

    private fun setupNavBar() {
        requireView().findViewById<NavigationBarLayout>(R.id.navBar)?.apply {
            setLeftIconRes(R.drawable.dosh_nav_back_button)
            setLeftContainerClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Public so other code can force a reload. Calling reset clears the list's paging state, then
     * the list, error and empty views are hidden, the swipe spinner is stopped and the dots are
     * shown until the observer reports the outcome.
     */
    fun refresh() {
        viewModel.refresh()
        withViews {
            requireView().findViewById<EndLessRecyclerView>(R.id.recyclerView).reset()
            requireView().findViewById<EndLessRecyclerView>(R.id.recyclerView).gone()
            requireView().findViewById<View>(R.id.errorLayout).gone()
            requireView().findViewById<View>(R.id.emptyTransactions).gone()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).visible()
        }
    }

    /**
     * The swipe spinner is always stopped. The error layout is updated even while loading, so a
     * model with an error and isLoading true shows both the error and the dots.
     */
    private fun handleTransaction(model: TransactionUiModel) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
            isRefreshing = false
        }

        handleError(model)
        // While loading, the list and empty views are left untouched.
        if(handleLoading(model)) {
            return
        }

        handleTransactions(model)
    }

    private fun handleError(model: TransactionUiModel) {
        if (model.error != null) {
            requireView().findViewById<View>(R.id.errorLayout)?.apply {
                visible()
            }
        } else {
            requireView().findViewById<View>(R.id.errorLayout)?.apply {
                gone()
            }
        }
    }

    /**
     * Returns true so that handleTransaction stops before it changes the list.
     */
    private fun handleLoading(model: TransactionUiModel): Boolean {
        if (model.isLoading) {
            requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).visible()
            return true
        } else {
            requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).gone()
            return false
        }
    }

    private fun handleTransactions(model: TransactionUiModel) {
        // A null list changes nothing, so the views keep whatever state refresh or an earlier
        // emission left them in.
        model.transactions?.let { transactions ->
            if (transactions.isEmpty()) {
                requireView().findViewById<EndLessRecyclerView>(R.id.recyclerView)?.gone()

                requireView().findViewById<View>(R.id.emptyTransactions)?.apply {
                    visible()
                }

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
                    // Pull-to-refresh is disabled while the list is empty and is turned back on
                    // once items arrive.
                    isEnabled = false
                }
            } else {
                requireView().findViewById<EndLessRecyclerView>(R.id.recyclerView)?.visible()
                requireView().findViewById<View>(R.id.emptyTransactions)?.apply {
                    gone()
                }

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
                    isEnabled = true
                }

                // The items are replaced with the full list from the model, not merged with the
                // old ones.
                accountTransactionsAdapter.items = transactions
            }
        }
    }

    /**
     * Name and avatar are shown or hidden on their own; the whole header is hidden only when both
     * are empty. For example, an empty name with a non-empty image hides the name but shows the
     * avatar, the header and the description.
     */
    private fun handleHeader(headerUiModel: HeaderUiModel) {
        withViews {
            if (headerUiModel.userName.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.userName).apply {
                    visible()
                    text = headerUiModel.userName
                }
            } else {
                requireView().findViewById<TextView>(R.id.userName).apply {
                    gone()
                }
            }

            if (headerUiModel.userProfileImage.isNotEmpty()) {
                requireView().findViewById<ImageView>(R.id.avatar).apply {
                    visible()
                    LogoImageLoader.loadAvatar(
                        requireView().findViewById<ImageView>(R.id.avatar),
                        headerUiModel.userProfileImage,
                        Image.ScalingMode.FILL,
                        R.drawable.dosh_avatar_image_failure
                    )
                    // Clips the loaded image to the view's outline, so it takes the shape of the
                    // background.
                    clipToOutline = true
                }
            } else {
                requireView().findViewById<ImageView>(R.id.avatar).apply {
                    gone()
                }
            }

            if (headerUiModel.userName.isEmpty() && headerUiModel.userProfileImage.isEmpty()) {
                requireView().findViewById<TextView>(R.id.description).apply {
                    gone()
                }
                requireView().findViewById<ConstraintLayout>(R.id.headerLayout).apply {
                    gone()
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.headerLayout).apply {
                    visible()
                }
                requireView().findViewById<TextView>(R.id.description).apply {
                    visible()
                    // A description passed in the arguments takes priority over the one from the
                    // model.
                    text = if (headerDescription.isNullOrEmpty()) {
                        headerUiModel.headerDetail
                    } else {
                        headerDescription
                    }
                }
            }
        }
    }

    /**
     * A null name leaves the current title unchanged; otherwise the name is inserted into the
     * title template string.
     */
    private fun handleRewardsProgramName(rewardsProgramName: String?) {
        rewardsProgramName?.let {
            withViews {
                requireView().findViewById<NavigationBarLayout>(R.id.navBar).setTitle(
                    getString(R.string.dosh_account_activity_title_template, rewardsProgramName)
                )
            }
        }
    }
}
