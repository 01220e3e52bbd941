package com.gg.uma.feature.marketplace.ui

import android.content.DialogInterface
import androidx.annotation.LayoutRes
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/** Base of the marketplace screens: their error popup with a retry and a second button. */
abstract class MarketplaceBaseFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    /**
     * Shows [errorMsg] with a "Try again" button running [leftButtonClicked] and a [rightButton]
     * running [rightButtonClicked].
     */
    fun displayError(
        errorMsg: String?,
        leftButtonClicked: (DialogInterface, Int) -> Unit,
        rightButtonClicked: (DialogInterface, Int) -> Unit,
        rightButton: String
    ) {
        displayError(
            null, getPopUpErrorString(errorMsg, null), leftButtonClicked, rightButtonClicked,
            positiveButtonText = getString(R.string.tryagain_placeholder), negativeButtonText = rightButton
        )
    }
}
