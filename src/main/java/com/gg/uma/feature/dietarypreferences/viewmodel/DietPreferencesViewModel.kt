/*
 * Maps dietary preferences into UI models, sets the last one aside as a separate action item and
 * publishes the rest through prefsData. Clicks on an item's selection button add or remove its
 * preference code in orderBySelection, so that list records the order the customer chose them in.
 * The sticky button's bound state shows whether any published model has selectionChanged set. The
 * update and no-preference buttons turn the current list into a response and post it in a
 * navigation event. Both rely on setData having run first, since they work on the list it
 * publishes.
 */
package com.gg.uma.feature.dietarypreferences.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.OPT_IN
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.OPT_OUT
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R

class DietPreferencesViewModel : BaseViewModel(), OnClick<Any> {

    /**
     * Setter notifies data binding so views bound to stickyButtonState redraw on every assignment.
     */
    @get:Bindable
    var stickyButtonState: Boolean = false
        set(value) {
            field = value;notifyPropertyChanged(BR.stickyButtonState)
        }

    private val _prefsData = MutableLiveData<ArrayList<DietaryUiModel>>()
    val prefsData: LiveData<ArrayList<DietaryUiModel>>
        get() = _prefsData

    val dataMapper = DietaryPrefDataMapper()

    /**
     * Seeded in setData with opted-in codes, then toggled by selection clicks;
     * getSelectedPreferences sorts the list by position here.
     */
    val orderBySelection = mutableListOf<String>()

    /**
     * Kept out of prefsData and appended at the end of the list when a response is built.
     */
    var actionItem: DietaryUiModel? = null

    override fun onClick(view: View, dataModel: Any?) {
        // Payloads that are not DietaryUiModel become null, so sticky state is only recomputed for
        // item clicks, before the when runs.
        val item = if (dataModel is DietaryUiModel) dataModel else null
        item?.let {
            updateStickyCtaBtnState()
        }
        when (view.id) {
            R.id.diet_update_btn -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.diet_update_btn, bundleOf("data_model" to getSelectedPreferences()))
            }
            R.id.diet_no_preference_btn -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.diet_no_preference_btn, bundleOf("data_model" to updateItemsOptOut()))
            }
            R.id.selectionBtn -> {
                if (item != null) {
                    val code = item.preferenceCode
                    // Toggle: a chosen code is removed, otherwise appended last; e.g. [A, B] plus
                    // a click on B gives [A], then a click on C gives [A, C]. Null codes are
                    // ignored.
                    if (code != null && orderBySelection.contains(code)) {
                        orderBySelection.remove(code)
                    } else {
                        if (code != null) {
                            orderBySelection.add(code)
                        }
                    }
                }
            }
        }
    }

    fun updateStickyCtaBtnState() {
         // With no list published yet, the state is left unchanged.
         _prefsData.value?.let { dataList->
           stickyButtonState = dataList.filter { it.selectionChanged }.isNotEmpty()
        }
    }

    fun setData(data: List<DietaryPreferences>) {
        val prefs = dataMapper.parseItems(data)
        // last() throws NoSuchElementException if the mapper returns an empty list.
        actionItem = prefs.last()
        val prefDataList = prefs.minus(actionItem) as ArrayList<DietaryUiModel>

        // Null or blank codes are dropped, so only real codes take part in ordering.
        orderBySelection.addAll( prefDataList.filter { it.choice == OPT_IN }
            .map { it.preferenceCode?:"" }.
            filter { it.isNotBlank() }
        )

       _prefsData.value = prefDataList
    }

    fun getSelectedPreferences() : DietaryPreferencesResponse? {
        // apply mutates the published list in place without posting a new LiveData value.
        val list = _prefsData.value?.apply {
            //The comparator reorders models to keep the order based on selection, any selected option by the customer
            val ordered = orderBySelection.withIndex().associate { (index, value) -> value to index }

            if (size > 1) {
                // Codes missing from the map give null keys, which sort first in their existing
                // order; e.g. orderBySelection [C, A] and list [A, B, C] give [B, C, A].
                sortBy { ordered[it.preferenceCode] }
            }

            actionItem?.choice = OPT_OUT
            // remove then add moves the action item to the end; on the first call it is not in the
            // list yet, so it is just appended, and later calls keep a single copy.
            actionItem?.run {
                remove(this)
                add(this)
            }
        }
        return list?.let { dataMapper.transformUiModelToDietaryPreferencesResponse(it) }
    }

    fun updateItemsOptOut() : DietaryPreferencesResponse? {
       val list =  _prefsData.value?.apply {
            // Every published item is opted out and only the action item is opted in, again placed
            // last.
            forEach {
                it.choice = OPT_OUT
            }
            actionItem?.choice = OPT_IN
            actionItem?.run {
                remove(this)
                add(this)
            }
        }
        return list?.let { dataMapper.transformUiModelToDietaryPreferencesResponse(it) }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }
}
