/*
 * Builds the BOGO tab's views in code, then in onViewCreated wires them to the fragment-scoped
 * BogoDealsViewModel, which supplies the rows, single-row updates, loading state and errors as
 * LiveData observed for the view's lifetime. The first load starts when the view is created. Later
 * loads come from a pull or reloadData, both forced, or from the tab becoming visible while no
 * rows are held and nothing is loading. onCreate must run first, because every later callback uses
 * the view models it sets.
 */
package com.gg.uma.feature.deals.viewpagerui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.deals.adapter.BogoCategoriesAdapter
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModelFactory

/**
 * The buy-one-get-one tab of the deals screen: the departments with BOGO deals, each opening its
 * products under its row; pull to refresh loads them from the server again. The list is built in
 * code (a refresh layout around one list).
 */
class BogoDealsFragment : DealsBaseFragment(0) {

    private lateinit var bogoDealsViewModel: BogoDealsViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var adapter: BogoCategoriesAdapter? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the rows survive configuration changes but end with the
        // fragment.
        bogoDealsViewModel = ViewModelProvider(this, BogoDealsViewModelFactory(requireContext()))[BogoDealsViewModel::class.java]
        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments get.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            // Views get ids so the framework can save and restore their state, such as the list's
            // scroll position.
            id = View.generateViewId()
            layoutManager = LinearLayoutManager(context)
        }
        return SwipeRefreshLayout(inflater.context).apply {
            id = View.generateViewId()
            addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }.also { swipeRefresh = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view as SwipeRefreshLayout
        // the refresh layout puts its spinner first: the list is its RecyclerView child
        val list = (0 until refreshLayout.childCount).map { refreshLayout.getChildAt(it) }.first { it is RecyclerView } as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val productClicks = bogoDealsViewModel as OnClick<BaseUiModel>
        val rowsAdapter = BogoCategoriesAdapter(bogoDealsViewModel, mainActivityViewModel, productClicks)
        adapter = rowsAdapter
        list.adapter = rowsAdapter
        // A pull always forces a reload from the server.
        refreshLayout.setOnRefreshListener { bogoDealsViewModel.fetchBogoDeals(true) }

        // Each emission replaces every row, drops items that are not BOGO categories and redraws
        // the whole list.
        bogoDealsViewModel.dealsLiveData.observe(viewLifecycleOwner) { wrapper ->
            rowsAdapter.items = wrapper.dataList.filterIsInstance<BogoCategoriesUiModel>()
            rowsAdapter.notifyDataSetChanged()
        }
        // Redraws one row, such as after it opens its products. A position out of range, like -1
        // or one past a list that has since shrunk, is ignored.
        bogoDealsViewModel.bogoCategoryUpdated.observe(viewLifecycleOwner) { position ->
            if (position in 0 until rowsAdapter.itemCount) rowsAdapter.notifyItemChanged(position)
        }
        bogoDealsViewModel.isAPILoading.observe(viewLifecycleOwner) { loading -> refreshLayout.isRefreshing = loading }
        bogoDealsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { message ->
            // Errors are shown only while this tab is the one on screen.
            if (isFragmentVisible && message.isNotEmpty()) showErrorAlertDialog(message)
        }
        // An unforced first load. The loading observer shows the spinner while it runs.
        bogoDealsViewModel.fetchBogoDeals()
    }

    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        // Fetches again only when the view model exists, no call is running and no rows are held,
        // such as after a failed first load.
        if (isVisible && ::bogoDealsViewModel.isInitialized && bogoDealsViewModel.isAPILoading.value != true &&
            bogoDealsViewModel.dealsDataList.isEmpty()
        ) {
            bogoDealsViewModel.fetchBogoDeals()
        }
    }

    override fun reloadData() {
        bogoDealsViewModel.fetchBogoDeals(true)
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not keep the destroyed view while it
        // lives on.
        adapter = null
        swipeRefresh = null
        super.onDestroyView()
    }
}
