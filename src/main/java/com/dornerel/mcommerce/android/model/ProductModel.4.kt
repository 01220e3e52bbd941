package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.beaconId
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, and this constructor has none, so every
 * field and state below is back at its default after a parcel round trip.
 */
@Parcelize
class ProductModel() : BaseUiModel, Parcelable {

    var eventTracking: EventTracking? = null

    var isAutoSelected: Boolean = false

    var isItemSelected: Boolean = false


    private var offers: List<OfferObject> = emptyList()
    private val offersStateDelegate: MutableState<List<OfferObject>> = mutableStateOf(emptyList())

    /**
     * Writes through the setters below notify Compose readers of these states.
     */
    private val qtyStateDelegate: MutableIntState = mutableIntStateOf(0)
    private val maxQtyStateDelegate: MutableIntState = mutableIntStateOf(0)
    private val selectedWeightStateDelegate: MutableFloatState = mutableFloatStateOf(0f)
    private val maxWeightStateDelegate: MutableFloatState = mutableFloatStateOf(0f)

    private val saveAndScheduleLabelDelegate: MutableState<String> = mutableStateOf("")

    /**
     * Counts the plain offers list; setOffersState writes only the Compose state, so it leaves
     * this result unchanged.
     */
    fun hasSingleCoupon() = offers.size == 1


    /**
     * True only for a substitution card that is both auto-selected and currently selected.
     */
    fun isSubstitutionCardAutoSelected() =
        getUiType() == R.layout.viewholder_substitution_card && isAutoSelected && isItemSelected


    // Beacon id taken from the on-view beacon URL, after its "rm?" marker
    fun getOnViewBeaconId() =
        eventTracking?.beacons?.onViewBeacon?.beaconId("rm?")

    fun setQtyState(value: Int) {
        qtyStateDelegate.intValue = value
    }

    fun setMaxQtyState(value: Int) {
        maxQtyStateDelegate.intValue = value
    }

    fun setSelectedWeightState(value: Float) {
        selectedWeightStateDelegate.floatValue = value
    }

    fun setMaxWeightState(value: Float) {
        maxWeightStateDelegate.floatValue = value
    }

    fun setOffersState(list: List<OfferObject>) {
        offersStateDelegate.value = list
    }

    fun setSaveAndScheduleLabel(value: String) {
        saveAndScheduleLabelDelegate.value = value
    }

}
