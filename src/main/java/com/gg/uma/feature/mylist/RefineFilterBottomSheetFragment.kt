/*
 * Builds a radio list in code from a LiveData of departments and runs a callback on a click. Both
 * are set only by the two getInstance factories, one for MyListViewModel and one for BIAViewModel,
 * which wire the same two fields. Each emission rebuilds every button. A click runs the callback
 * that loads the department's products, then dismisses. Because the fields are set on the new
 * instance and kept in no Bundle, the factory must be used before showing, and onCreate closes a
 * sheet that has neither.
 */
package com.gg.uma.feature.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "buy it again" refine sheet: the departments of the purchase history, one to choose; the
 * choice loads that department's products and closes the sheet.
 */
class RefineFilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null unless getInstance set it; onCreate relies on that null to close a recreated sheet.
     */
    private var facets: LiveData<List<Dept>?>? = null
    /**
     * Runs before the dismiss, so the products request starts even though the sheet closes right
     * after.
     */
    private var onDepartmentChosen: ((Dept) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the factory's source and callback: close instead of showing an empty sheet.
        if (facets == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        // Observed with the view's lifecycle, so each new view subscribes again. A null list gives
        // no buttons, and the group is cleared first so an update never leaves buttons from an
        // earlier list.
        facets?.observe(viewLifecycleOwner) { departments ->
            group.removeAllViews()
            departments.orEmpty().forEach { dept ->
                group.addView(RadioButton(context).apply {
                    // A generated id per button lets the RadioGroup track which one is checked.
                    id = View.generateViewId()
                    text = dept.nm
                    setOnClickListener {
                        onDepartmentChosen?.invoke(dept)
                        // Allowing state loss lets the sheet close even after its state was saved.
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
        // Wrapped in a NestedScrollView so a long department list scrolls inside the sheet.
        return NestedScrollView(context).apply { addView(group) }
    }

    companion object {
        const val TAG = "RefineFilterBottomSheetFragment"

        fun getInstance(viewModel: MyListViewModel): RefineFilterBottomSheetFragment =
            RefineFilterBottomSheetFragment().apply {
                facets = viewModel.buyItAgainFacetsLiveData
                // The callback passes both the id and the name of the chosen department.
                onDepartmentChosen = { viewModel.fetchPurchaseHistoryProductsWithDept(it.id, it.nm) }
            }

        fun getInstance(viewModel: BIAViewModel): RefineFilterBottomSheetFragment =
            RefineFilterBottomSheetFragment().apply {
                facets = viewModel.buyItAgainFacetsLiveData
                onDepartmentChosen = { viewModel.fetchPurchaseHistoryProductsWithDept(it.id, it.nm) }
            }
    }
}
