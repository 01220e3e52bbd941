package com.dornerel.coreui.customviews.walledgarden.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCategoryCarouselBinding

/**
 * The walled-garden aisle carousel (core_ui_walled_garden_aisle_category_carousel). A tap on an
 * aisle goes to the [WalledGardenAisleClickListener] set by the screen.
 */
class WalledGardenAisleCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** Told which aisle was tapped, and at which position. */
    interface WalledGardenAisleClickListener {
        fun onAisleClicked(aisle: WalledGardenAisleUiData, position: Int)
    }

    val binding: CoreUiWalledGardenAisleCategoryCarouselBinding =
        CoreUiWalledGardenAisleCategoryCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: WalledGardenAisleClickListener? = null

    var aisles: List<WalledGardenAisleUiData> = emptyList()
}
