/*
 * Builds the tab's list, spinner and empty text in code on the layout's root and fills them from
 * four LiveData streams of the view model: the spinner flag, the category list, error messages and
 * navigation actions. Row taps go to the view model's onClick with a tag naming the action, and
 * the navigation actions observed here either open or close a category or open another screen. The
 * view model is made in onCreate, so the load entry points check it first. The view fields live
 * only between onViewCreated and onDestroyView, while the adapter and its categories live as long
 * as the fragment.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelFactory
import com.gg.uma.util.ClippedDealsUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The clipped deals tab (of the deals screen, or of My Items when [newInstance] is given true):
 * the user's clipped deals grouped by category, from [ClippedDealsViewModel]. A category row
 * opens or closes its deals (the state is kept per category, ClippedDealsUtils); a deal row opens
 * the offer details, a bonus path deal its challenge.
 */
class ClippedDealsFragment : DealsBaseFragment(R.layout.fragment_clipped_deals) {

    /**
     * Set in onCreate; screenVisible and reloadData test isInitialized because they can run before
     * it.
     */
    private lateinit var clippedDealsViewModel: ClippedDealsViewModel
    /**
     * These three views are null outside the view's lifetime, so each use goes through a safe
     * call.
     */
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var emptyText: TextView? = null
    /**
     * Created once per fragment, so the categories it holds survive a new view and are attached
     * again to each new RecyclerView.
     */
    private val rowsAdapter = ClippedDealsRowsAdapter()

    /** True when the tab sits in My Items rather than in the deals screen. */
    val isFromMyItems: Boolean get() = arguments?.getBoolean(ARG_IS_FROM_MY_ITEMS, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own store, so each tab instance gets its own view model and
        // its LiveData, not one shared with the parent or the activity.
        clippedDealsViewModel = ViewModelProvider(
            viewModelStore, ClippedDealsViewModelFactory(requireContext())
        )[ClippedDealsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is the plain root; the list, spinner and empty text are added to it here.
        val root = view as ViewGroup
        recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rowsAdapter
        }
        progressBar = ProgressBar(requireContext()).apply { visibility = View.GONE }
        emptyText = TextView(requireContext()).apply {
            setText(R.string.description_no_clipped_deals)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        // Children added later draw above earlier ones in a frame root, so the spinner, added
        // last, shows over the list and the empty text.
        root.addView(recyclerView, FrameLayout.LayoutParams(MATCH, MATCH))
        root.addView(emptyText, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.CENTER))
        root.addView(progressBar, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        // The observers run after the views exist, because their callbacks write to them.
        setUpObservers()
    }

    private fun setUpObservers() {
        // True hides the spinner; false shows it.
        clippedDealsViewModel.hideProgressLiveData.observe(viewLifecycleOwner) { hide ->
            progressBar?.visibility = if (hide) View.GONE else View.VISIBLE
        }
        clippedDealsViewModel.clippedDealsListLiveData.observe(viewLifecycleOwner) { categories ->
            rowsAdapter.categories = categories.filterIsInstance<ClippedDealUiModel>()
            // The empty text checks the unfiltered list, so a list holding only non-category
            // models shows neither rows nor the empty text.
            emptyText?.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
        }
        clippedDealsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // The message is matched by its text against the no-internet string; that one gets the
            // app's network dialog, and every other message gets an alert.
            if (it == getString(R.string.internet_not_enabled)) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            } else {
                showErrorAlertDialog(it)
            }
        }
        clippedDealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // A category row was tapped: open or close its deals.
                3003 -> {
                    // The category is named by the "type" extra; when no saved flag is found for
                    // that name nothing is toggled, though the rows are still rebuilt.
                    val categoryName = it.extraData?.getString("type")
                    ClippedDealsUtils.getAppropriateClippedDealPrefMethod(categoryName)?.method?.let { expanded ->
                        expanded.set(!expanded.get())
                    }
                    // Needed because the adapter reads the open state from the saved flags only
                    // when it rebuilds its rows.
                    rowsAdapter.refresh()
                }
                // Offer details of a deal.
                3002 -> {
                    // A missing deal is still passed on, as null with an empty id.
                    val deal = dealOf(it.extraData)
                    DealsUtils.launchOfferDetailScreen(
                        requireActivity() as MainActivity, deal,
                        OffersDBManager().getOfferDetailsById(deal?.id.orEmpty())
                    )
                }
                // A behavioral bonus path deal: the screen where its behaviour is done.
                3079 -> dealOf(it.extraData)?.let { deal ->
                    findDashBoard()?.launchBehavioralStatesNav(deal.qualificationBehavior.orEmpty())
                }
                // A FreshPass bonus path already achieved: the FreshPass page.
                3094 -> findDashBoard()?.navigateToFPFragment()
                else -> {}
            }
        }
    }

    /**
     * Null when there are no extras, no "data_model" entry, or an entry that is not a DealUiModel.
     */
    private fun dealOf(extras: Bundle?): DealUiModel? = extras?.let { bundle ->
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data_model", DealUiModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
        }
    }

    /**
     * Walks up the parent fragments to the nearest dashboard, and falls back to HomeFragment's
     * dashboard when none is in the chain.
     */
    private fun findDashBoard(): DashBoardFragment? =
        generateSequence<Fragment>(parentFragment) { it.parentFragment }
            .filterIsInstance<DashBoardFragment>().firstOrNull()
            ?: HomeFragment.getDashBoardFragment()

    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        // The clipped deals are read again each time the tab is shown.
        if (isVisible && this::clippedDealsViewModel.isInitialized) loadClippedDeals(false)
    }

    /**
     * Unlike showing the tab, this asks for a forced refresh, which only the deals store path
     * takes.
     */
    override fun reloadData() {
        if (this::clippedDealsViewModel.isInitialized) loadClippedDeals(true)
    }

    /** Loads as the view model's start does: from the deals store when that flag is on, signed in only. */
    private fun loadClippedDeals(forceRefresh: Boolean) {
        // A signed-out user triggers no load, so the list keeps whatever it showed before.
        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) return
        if (UtilFeatureFlagRetriever.isClippedDealsToDBEnabled()) {
            clippedDealsViewModel.getClippedDealsFromDealsDB(forceRefresh)
        } else {
            clippedDealsViewModel.getClippedDeals()
        }
    }

    /**
     * The adapter is detached and the views dropped before super, so the fragment holds no views
     * after they are gone.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        progressBar = null
        emptyText = null
        super.onDestroyView()
    }

    /** Category rows, each followed by its deals when the category is open. */
    private inner class ClippedDealsRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Setting the categories rebuilds the rows at once.
         */
        var categories: List<ClippedDealUiModel> = emptyList()
            set(value) {
                field = value
                refresh()
            }
        /**
         * Categories and their open deals flattened into one list; e.g. category A open with two
         * deals and category B closed give [A, deal1, deal2, B], four rows.
         */
        private var rows: List<Any> = emptyList()

        fun refresh() {
            // A category counts as open only when its saved flag exists and is true; a name with
            // no flag stays closed. Entries in its deal list that are not DealUiModel are skipped.
            rows = categories.flatMap { category ->
                val open = ClippedDealsUtils.getAppropriateClippedDealPrefMethod(category.categoryName)
                    ?.method?.get() == true
                listOf<Any>(category) + if (open) category.dealsList.orEmpty().filterIsInstance<DealUiModel>() else emptyList()
            }
            // The whole list is redrawn on each rebuild; no per-row changes are worked out.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Every row uses the same view: a vertical layout of two text views, which the bind step
         * reads by index 0 and 1, so their order must stay.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(MATCH, WRAP)
                // 16dp across and 8dp up and down; at a density of 2.0 that is 32px and 16px.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(TextView(parent.context))
                addView(TextView(parent.context))
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val title = row.getChildAt(0) as TextView
            val detail = row.getChildAt(1) as TextView
            // Rows only ever hold these two types, so no other branch is needed.
            when (val item = rows[position]) {
                is ClippedDealUiModel -> {
                    title.text = item.categoryName
                    detail.text = item.categoryText
                    row.setOnClickListener { view ->
                        clippedDealsViewModel.onClick(item, holder.bindingAdapterPosition, "CLIPPED_DEALS_DEPARTMENT_EXPANDED", view)
                    }
                }
                is DealUiModel -> {
                    // Missing parts are skipped and the rest are joined with a space; with both
                    // missing the title is empty.
                    title.text = listOfNotNull(item.name, item.dealDescription).joinToString(" ")
                    detail.text = item.formattedExpirationDate()
                    // A bonus path deal goes by its challenge; any other deal to its details.
                    val tag = if (item.isBonusPath) "CLIP_DEAL_TAG" else "OFFER_CARD_DETAILS"
                    row.setOnClickListener { view ->
                        clippedDealsViewModel.onClick(item, holder.bindingAdapterPosition, tag, view)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ClippedDealsFragment"
        /**
         * Read by isFromMyItems, which gives false when the argument is absent.
         */
        private const val ARG_IS_FROM_MY_ITEMS = "is_from_my_items"
        /**
         * Shorthands for the layout params built in onViewCreated and in the adapter.
         */
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /** The tab for the deals screen ([isFromMyItems] false) or for My Items (true). */
        fun newInstance(isFromMyItems: Boolean): ClippedDealsFragment =
            ClippedDealsFragment().apply { arguments = bundleOf(ARG_IS_FROM_MY_ITEMS to isFromMyItems) }
    }
}
