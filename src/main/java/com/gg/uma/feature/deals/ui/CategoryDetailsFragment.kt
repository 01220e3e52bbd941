/*
 * Shows the deal cards of one category, named by the "type" argument, with its title and deals
 * count. onCreate builds the view model and ties its error streams to the fragment's own lifetime.
 * onViewCreated reads the argument and sets up the list, with the view model as the click handler.
 * It starts observing dealsLiveData before it asks the view model to load that category.
 */
package com.gg.uma.feature.deals.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel
import com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter

/**
 * The deals of one category (the argument "type", the category's name), opened from a row of the
 * deals categories tab or a for-you aisle: the category's name, its deals count and its deal cards,
 * which clip like the other deals lists.
 */
class CategoryDetailsFragment : BaseFragment(R.layout.fragment_category_details) {

    private lateinit var categoryDetailsViewModel: CategoryDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate, before onViewCreated needs it; the factory gets
        // the application context, so it holds no reference to this fragment.
        categoryDetailsViewModel = ViewModelProvider(
            this, CategoryDetailsViewModelFactory(requireContext().applicationContext)
        )[CategoryDetailsViewModel::class.java]
        categoryDetailsViewModel.errorMessageLiveDataObserver.observe(this) { showError(it) }
        categoryDetailsViewModel.clipErrorDialogLiveData.observe(this) {
            // The isAdded check keeps requireContext from throwing when the event reaches a
            // fragment that is no longer attached.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which leaves the title blank and is still
        // passed to the load request.
        val type = arguments?.getString(ARG_TYPE).orEmpty()
        view.findViewById<TextView>(R.id.tv_category_details_title).text = type
        val countView = view.findViewById<TextView>(R.id.tv_category_details_count)
        // The cast only holds if the view model implements OnClick; a host other than MainActivity
        // makes the next cast throw.
        @Suppress("UNCHECKED_CAST")
        val adapter = DealsDataAdapter(
            categoryDetailsViewModel as OnClick<BaseUiModel>,
            (requireActivity() as MainActivity).viewModel
        )
        view.findViewById<RecyclerView>(R.id.rv_category_details_deals).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Only the first BrowseCategoryDealsUiModel in the rows is used; without one, the count
        // text is cleared and an empty list is submitted.
        categoryDetailsViewModel.dealsLiveData.observe(viewLifecycleOwner) { rows ->
            val category = rows.dataList.filterIsInstance<BrowseCategoryDealsUiModel>().firstOrNull()
            countView.text = category?.dealHeaderText
            adapter.submitList(category?.data.orEmpty())
        }
        // The load runs after the observer is attached, and its result arrives through
        // dealsLiveData.
        categoryDetailsViewModel.getAllDealsDataForCategory(type)
    }

    companion object {
        const val TAG = "CategoryDetailsFragment"
        /** The argument naming the category. */
        const val ARG_TYPE = "type"
    }
}
