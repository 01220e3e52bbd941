package com.gg.uma.feature.personalization.buyitagain.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.launch

/**
 * The products similar to a bought product (argument "data_model"), as product cards, from the
 * recommendation service's "buy it again" placement. While it shows, [isActive] is true, so the
 * buy-it-again screens can open it again after they were hidden.
 */
class BiaSimilarProductsBottomSheetFragment : BottomSheetDialogFragment() {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isActive = true
        val context = requireContext()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val product: ProductModel? = arguments?.getParcelable(ARG_PRODUCT)
        if (product != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                val userPreferences = UserPreferences(context)
                val request = ProductSubstitutionRequest(
                    bpn = product.id.orEmpty(),
                    storeId = userPreferences.storeId.orEmpty(),
                    hhid = userPreferences.HHID.orEmpty(),
                    channel = Utils.getChannelType(
                        DeliveryTypePreferences(context).selectedDeliveryPreferenceType
                    ).lowercase(),
                    placement = PersonalizationPlacement.BIA.value
                )
                val result = BIASimilarProductsUseCaseImpl(SubstitutionRepository()).getSubSubstitutionForItem(request)
                list.adapter = ProductAdapter(
                    mainActivityViewModel, (activity as? MainActivity)?.productListener, false
                ).apply { setData(result.data.orEmpty()) }
            }
        }
        return list
    }

    override fun onDismiss(dialog: DialogInterface) {
        isActive = false
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "BiaSimilarProductsBottomSheetFragment"
        private const val ARG_PRODUCT = "data_model"

        /** True while a sheet shows (set when it is built, cleared when it is dismissed). */
        @get:JvmName("isActiveValue")
        @set:JvmName("setActiveValue")
        var isActive: Boolean = false

        fun isActive(): Boolean = isActive

        fun setActive(active: Boolean) {
            isActive = active
        }
    }
}
