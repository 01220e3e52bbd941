/*
 * Holds the display data for one order-status card in the dashboard order summary and carries it
 * across Android Parcel boundaries. writeToParcel and CREATOR.createFromParcel must keep exactly
 * the same field order. Each nullable Boolean and the Event enum is written as a presence int (0
 * for null, 1 for present) followed by the value, so adding or reordering one field shifts every
 * read after it. The getters isActionable, isVisible and statusDescriptionText derive view state
 * from the stored fields and never change them.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMABaseOrderStatus
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class OrderStatusUiModel(
    val statusTitle: String?,
    val statusDescription: String?,
    val orderNumber: String?,
    val storeNumber: String?,
    val deliveryType: String?,
    val serviceType: String?,
    val event: OrderStatusDetails.Event?,
    val orderEdit: Boolean?,
    val activeOrder: Boolean?,
    val orderStatus: UMABaseOrderStatus?,
    val phoneNumber: String?,
    val url: String?,
    val isDugArrivalEnabled: Boolean?,
    override var uiType: Int = R.layout.viewholder_order_summary,
    val fulfillmentOrderNumber: String? = null,
    val detailButtonText: String? = null,
    val detailButtonDescriptionText: String? = null,
    val isDetailButtonClickable: Boolean? = false,
    val banner: String? = "",
    val isSnap2Eligible: Boolean? = false,
    val statusSubDescription: String?,
    val hasPaymentUrl: Boolean? = false,
    val formattedSnap2WebText: String = ""
) : OrderSummaryBaseUiModel(uiType), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusTitle)
        parcel.writeString(statusDescription)
        parcel.writeString(orderNumber)
        parcel.writeString(storeNumber)
        parcel.writeString(deliveryType)
        parcel.writeString(serviceType)
        // The event is stored by its enum name and read back with valueOf, so renaming a constant
        // makes unparcelling older data throw.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(event?.name)
        }
        if (orderEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, orderEdit = false writes 1 then 0, while null writes only the single 0.
            parcel.writeInt(if (orderEdit!!) 1 else 0)
        }
        if (activeOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activeOrder!!) 1 else 0)
        }
        // writeValue records the value's type with it, and the read side resolves it through this
        // class's class loader.
        parcel.writeValue(orderStatus)
        parcel.writeString(phoneNumber)
        parcel.writeString(url)
        if (isDugArrivalEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDugArrivalEnabled!!) 1 else 0)
        }
        // uiType is a non-null Int, so it is written directly with no presence flag.
        parcel.writeInt(uiType)
        parcel.writeString(fulfillmentOrderNumber)
        parcel.writeString(detailButtonText)
        parcel.writeString(detailButtonDescriptionText)
        if (isDetailButtonClickable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDetailButtonClickable!!) 1 else 0)
        }
        parcel.writeString(banner)
        if (isSnap2Eligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSnap2Eligible!!) 1 else 0)
        }
        parcel.writeString(statusSubDescription)
        if (hasPaymentUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPaymentUrl!!) 1 else 0)
        }
        // This field is non-null, and createFromParcel reads it back with !!, so the read relies
        // on a value always being written here.
        parcel.writeString(formattedSnap2WebText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static creator field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderStatusUiModel> {
        override fun createFromParcel(parcel: Parcel): OrderStatusUiModel {
            // The constructor arguments are positional, so each read must line up with the
            // matching write in writeToParcel.
            return OrderStatusUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else OrderStatusDetails.Event.valueOf(readString()!!) },
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readValue(OrderStatusUiModel::class.java.classLoader) as UMABaseOrderStatus?,
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderStatusUiModel?> {
            return arrayOfNulls(size)
        }
    }

    val isActionable: Boolean
        get() {
            // True only when a description is present and Util.showViewDetailsButton accepts the
            // event, which may be null.
            return !statusDescription.isNullOrEmpty() && Util.showViewDetailsButton(event)
        }

    val isVisible: Boolean?
        get() {
            // The safe call yields null, not false, when statusSubDescription is null, so callers
            // must treat null as hidden.
            return statusSubDescription?.isNotNullOrEmpty()
        }

    // For SNAP eligible orders, a description naming neither the banner nor the display name is replaced by the web text
    val statusDescriptionText: String?
        get() {
            // A null isSnap2Eligible counts as not eligible and falls through to the plain
            // description.
            if (isSnap2Eligible == true) {
                statusDescription?.apply {
                    // A missing banner or display name becomes "", and any string contains "", so
                    // in that case the original description is kept.
                    return if (!this.contains(Utils.getBannerName() ?: "")
                        && !this.contains(Utils.getDisplayName() ?: "")
                    )
                        formattedSnap2WebText else this
                }
                // This is reached only when statusDescription is null, because the apply block
                // otherwise returns from the getter.
                return null
            } else
                return statusDescription
        }
}
