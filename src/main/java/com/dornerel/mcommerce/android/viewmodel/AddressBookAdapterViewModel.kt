/*
 * Exposes one Address as bindable display values for an address book row: the full address, a
 * Residential or Business label, the first store's banner name and image, and screen reader
 * descriptions. Each property is computed in its getter from addressObject, so nothing is cached
 * and every read reflects the Address as it is at that moment.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.util.BannerUtils

class AddressBookAdapterViewModel(val addressObject: Address) : BaseObservableViewModel() {
    @get:Bindable
    val userFullAddress: String?
        get() = addressObject.fullAddress

    /**
     * Returns "Business" only when the address type's name is exactly "2"; a null type or any
     * other name, such as "1", gives "Residential".
     */
    @get:Bindable
    val userFullAddressType: String
        get() {
            var type = "Residential"
            if (addressObject.addressType?.name.equals("2")) {
                type = "Business"
            }
            return type
        }

    /**
     * Only the first store counts. A null, missing or empty banner falls back to
     * logo_w_color_banner; otherwise the trimmed banner text is looked up through
     * BannerUtils.getBannerImage.
     */
    @get:Bindable
    val storeBannerImage: Int
        get() = if (addressObject.stores?.firstOrNull()?.banner.isNullOrEmpty()) R.drawable.logo_w_color_banner else BannerUtils.getBannerImage(
            addressObject.stores?.firstOrNull()?.banner.toString().trim()
        )

    /**
     * Unlike the image, only a null banner falls back to the safeway string; an empty banner stays
     * empty.
     */
    @get:Bindable
    val storeBannerName: String?
        get() = addressObject.stores?.firstOrNull()?.banner ?: BannerUtils.getString(R.string.safeway)

    /**
     * The pieces are joined with no separators, so any spacing must come from the string
     * resources. A null isSelectedAddress is treated as not selected.
     */
    @get:Bindable
    val contentDescriptionForItem: String
        get() = if (addressObject.isSelectedAddress == true) {
            BannerUtils.getString(R.string.address_already_selected) + userFullAddressType +
                    userFullAddress +
                    BannerUtils.getString(R.string.delivery_fulfilled) + storeBannerName
        } else {
            BannerUtils.getString(R.string.delivery_addr_txt) + userFullAddressType +
                    userFullAddress +
                    BannerUtils.getString(R.string.delivery_fulfilled) + storeBannerName
        }

    @get:Bindable
    val editAddressContentDescription: String
        get() = if (addressObject.isSelectedAddress == true) {
            BannerUtils.getString(R.string.edit_selected_address) + addressObject.fullAddress
        } else BannerUtils.getString(R.string.edit_address) + addressObject.fullAddress

    @get:Bindable
    val selectAddress: Boolean?
        get() = addressObject.isSelectedAddress

}
