package com.gg.uma.feature.browse.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository

/**
 * State of the browse screens (fragment_browse_v2, the categories sheet): the rows shown (aisles,
 * then recipes) and whether the loading shimmer stands in for them.
 */
class BrowseViewModel(
    private val aisleRepository: AisleRepository,
    private val aemSupportPreferences: AEMSupportPreferences
) : BaseViewModel() {

    /** The rows of the list, in display order. */
    val dataList: ArrayList<Any> = ArrayList()

    /** True while the rows are being loaded; the list shows once they are set. */
    var showShimmerView: Boolean = true
        private set

    /** Replaces the rows and ends the loading state. */
    fun setDataList(list: List<Any>) {
        dataList.clear()
        dataList.addAll(list)
        showShimmerView = false
        notifyChange()
    }

    class Factory(
        private val aisleRepository: AisleRepository,
        private val aemSupportPreferences: AEMSupportPreferences
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BrowseViewModel(aisleRepository, aemSupportPreferences) as T
    }
}
