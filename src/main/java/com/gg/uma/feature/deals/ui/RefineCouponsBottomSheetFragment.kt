/*
 * Shows a bottom sheet where the user refines coupons by type and sort order, with the choices
 * held in a shared DealsAllViewModel. Each radio change is copied into the two private string
 * fields and passed to applyFilter on every change. The Show Result button calls
 * applyFilterChanges(true) and then closes the sheet. The radio groups are seeded from the view
 * model's refineCouponType and refineSortBy when the view is built, so the view model must be
 * injected through getInstance before that happens.
 */
package com.gg.uma.feature.deals.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentRefineCouponsBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class RefineCouponsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The SortBy strings are passed to applyFilter as the sort choice and compared against
     * refineSortBy.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SortBy {
        companion object {
            var NEWEST = "Newest"
            var EXPIRING = "Expiring"
        }
    }

    /**
     * The CouponType strings are compared against refineCouponType, and any other value is treated
     * as All.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CouponType {
        companion object {
            var ALL = "All"
            var PERSONALIZED = "Personalized"
            var COUPON_CENTER = "Coupon center"
        }
    }

    /**
     * These hold the current selections and are overwritten by the radio listeners. They stay at
     * Newest and All until a listener fires.
     */
    private var sortBy = SortBy.NEWEST
    private var couponType = CouponType.ALL

    lateinit var dealsViewModel: DealsAllViewModel
    /**
     * Set in onCreateView and still null if the sheet dismisses itself early, so every read goes
     * through a safe call.
     */
    var binding: FragmentRefineCouponsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::dealsViewModel.isInitialized) {
            // Recreated by the system without getInstance's view model: close it.
            dismissAllowingStateLoss()
            return null
        }
        LogAdapter.debug(TAG, "AccessRefineCouponsBottomSheet", true)
        binding = FragmentRefineCouponsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            viewModel = dealsViewModel
            lifecycleOwner = viewLifecycleOwner
            ivRefineCouponClose.setOnClickListener {
                dismiss()
            }
            btnRefineCouponShowResult.setOnClickListener {
                dealsViewModel.applyFilterChanges(true)
                dismiss()
            }
            // The listeners are attached before the seeding check() calls below, so seeding can
            // run them and trigger applyFilter.
            rgRefineCouponsDealsType.setOnCheckedChangeListener(::onCouponTypeCheckedChanged)
            rgRefineCouponsSortBy.setOnCheckedChangeListener(::onSortByCheckedChanged)
            // Reset selects All for type, and Expiring when sortByExpiry is true or Newest
            // otherwise. Any resulting change reaches the view model through the listeners.
            tvRefineCouponResetBtn.setOnClickListener {
                rgRefineCouponsDealsType.check(rbRefineCouponsAllDeals.id)
                rgRefineCouponsSortBy.check(if (dealsViewModel.sortByExpiry) rbRefineCouponsExpiring.id else rbRefineCouponsNewest.id)
            }
            // For example, refineCouponType "Coupon center" checks rbRefineCouponsCenter, while an
            // unmatched value checks All deals.
            rgRefineCouponsDealsType.check(
                when (dealsViewModel.refineCouponType) {
                    CouponType.PERSONALIZED -> rbRefineCouponsPersonalizedOffers.id
                    CouponType.COUPON_CENTER -> rbRefineCouponsCenter.id
                    else -> rbRefineCouponsAllDeals.id
                }
            )
            rgRefineCouponsSortBy.check(if (dealsViewModel.refineSortBy == SortBy.EXPIRING) rbRefineCouponsExpiring.id else rbRefineCouponsNewest.id)
        }
        // Applies the view model's stored values directly, so the filter matches them even if no
        // check() call above fired a listener.
        dealsViewModel.applyFilter(dealsViewModel.refineSortBy, dealsViewModel.refineCouponType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_refine_coupons)
        // Open the sheet fully expanded once shown
        dialog.setOnShowListener {
            // If the dialog is not a BottomSheetDialog or the sheet view is not found, the state
            // is left unchanged.
            val bottomSheet = (it as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun onSortByCheckedChanged(group: RadioGroup, id: Int) {
        // Any id other than the Newest button's, including -1 from a cleared group, maps to
        // Expiring.
        sortBy = if (id == binding?.rbRefineCouponsNewest?.id) SortBy.NEWEST else SortBy.EXPIRING
        dealsViewModel.applyFilter(sortBy, couponType)
    }

    private fun onCouponTypeCheckedChanged(group: RadioGroup, id: Int) {
        // An id that matches neither the Personalized nor the Center button falls back to All.
        couponType =
            if (id == binding?.rbRefineCouponsPersonalizedOffers?.id) CouponType.PERSONALIZED
            else if (id == binding?.rbRefineCouponsCenter?.id) CouponType.COUPON_CENTER
            else CouponType.ALL
        dealsViewModel.applyFilter(sortBy, couponType)
    }

    companion object {
        val TAG = "RefineCouponsBottomSheetFragment"

        /**
         * Only create this fragment through this factory. dealsViewModel is set nowhere else, and
         * every callback reads it, so an instance the system recreates with the no-arg constructor
         * dismisses itself.
         */
        fun getInstance(dealsViewModel: DealsAllViewModel) = RefineCouponsBottomSheetFragment().also { it.dealsViewModel = dealsViewModel }
    }
}
