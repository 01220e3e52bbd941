/*
 * Lists the products of one promotion. newInstance stores the PromoCode in the arguments as a
 * Serializable, and the promoCode property reads it back on each access. preInit hands it to the
 * view model, and setTitle uses its title. The other hooks return fixed layouts and sort options.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel

/** The products that qualify for a promotion ([newInstance]), titled with the promotion. */
class PromoCodeDetailsFragment : BaseProductListFragment<PromoCodeDetailsViewModel>() {

    private val viewModel: PromoCodeDetailsViewModel by viewModels {
        PromoCodeDetailsViewModel.Factory(ProductListRepository())
    }

    /**
     * Read from the arguments on every access; a missing bundle, a missing key or a value of
     * another type gives null instead of throwing.
     */
    private val promoCode: PromoCode? get() = arguments?.getSerializable(ARG_PROMO_CODE) as? PromoCode

    override fun setViewModel(): PromoCodeDetailsViewModel = viewModel

    /**
     * A null promotion or a null title gives an empty title.
     */
    override fun setTitle(): String = promoCode?.title.orEmpty()

    override fun preInit() {
        viewModel.promoCode = promoCode
    }

    override fun postInit() {}

    override fun trackState() {}

    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setSortOptions(): Int = R.array.sort_values_for_productListByBloomReach

    override fun setInitSortOptionPosition(): Int = 1

    companion object {
        private const val ARG_PROMO_CODE = "promoCode"

        @JvmStatic
        fun newInstance(promoCode: PromoCode?): PromoCodeDetailsFragment = PromoCodeDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PROMO_CODE, promoCode) }
        }
    }
}
