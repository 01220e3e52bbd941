/*
 * A ConstraintLayout that inflates layout_store_locator into itself and shows a Store as a brand
 * logo plus a one-line address. Setting store, directly or through the selectorStore binding
 * attribute, picks a drawable from brandId and writes the address into storeLabel. When there is
 * no logo, the text is prefixed with store_label. Both constructors call init first, because
 * mBinding is lateinit and the setter needs it.
 */
package com.dornerel.client.android.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.dornerel.client.android.R
import com.dornerel.client.android.databinding.LayoutStoreLocatorBinding
import com.dornerel.client.android.model.Store

class StoreSelector : ConstraintLayout {

    lateinit var mBinding: LayoutStoreLocatorBinding

    var store: Store? = null
        set(value) {
            // A null store is kept, but the image and label keep showing whatever was set before.
            field = value
            value?.let {
                var icon = getStoreIcon(it)
                icon?.let { it1 -> mBinding.storeImage.setImageResource(it1) }
                mBinding.storeLabel.text = getStoreFullAddress(it, icon == null)
            }
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet) {
        val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // attachToRoot is true, so the inflated views become children of this layout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.layout_store_locator,
            this,
            true
        )
    }

    private fun getStoreIcon(store: Store): Int? {
        // Maps brandId strings to logo drawables, for example "1" to addresslogo_safeway; any
        // unlisted id gives null and leaves the image unchanged.
        return when (store.brandId) {
            "66" -> R.drawable.addresslogo_obdaria
            "44" -> R.drawable.addresslogo_shaws
            "2" -> R.drawable.addresslogo_vons
            "55" -> R.drawable.addresslogo_jo
            "5" -> R.drawable.addresslogo_randalls
            "6" -> R.drawable.addresslogo_tomthumb
            "77" -> R.drawable.addresslogo_acme
            "8" -> R.drawable.addresslogo_pavilions
            "33" -> R.drawable.addresslogo_starmarket
            "1" -> R.drawable.addresslogo_safeway
            else -> null
        }
    }

    private fun getStoreFullAddress(store: Store, noIcon: Boolean): String {
        // Without a logo the text reads as store_label followed by "address, city, state zip";
        // with a logo the prefix is empty.
        return StringBuilder()
            .append(if (noIcon) context.getString(R.string.store_label) else "")
            .append(store.address)
            .append(", ")
            .append(store.city)
            .append(", ")
            .append(store.state)
            .append(" ")
            .append(store.zipCode)
            .toString()
    }

    companion object {

        @JvmStatic
        @BindingAdapter("selectorStore")
        fun setStoreForSelector(selector: StoreSelector, store: Store?) {
            selector.store = store
        }
    }
}
