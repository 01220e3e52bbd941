package com.gg.uma.feature.shoppinglist.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.GoogleAdsLayoutBinding

/**
 * The Google ad banner of the shopping-list landing page (a view inside the Compose page): it
 * shows the ad zone [model] and passes taps on the ad to [listener].
 */
class GoogleAdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    model: AEMZoneUiModel? = null,
    listener: OnClick<BaseUiModel>? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The banner's layout; the page rebinds its model and listener as they change. */
    var binding: GoogleAdsLayoutBinding? =
        GoogleAdsLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.model = model
            this.listener = listener
        }
        private set
}
