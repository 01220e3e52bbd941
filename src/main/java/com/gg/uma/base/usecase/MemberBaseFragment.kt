package com.gg.uma.base.usecase

import android.view.View
import androidx.annotation.LayoutRes
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

/**
 * Base of the member tab's rewards screens: a screen redeems (clips) a reward once the member
 * confirms it ([onClipOfferConfirmed]) and tells the outcome in a snackbar ([displaySnackBar]).
 */
abstract class MemberBaseFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /** The member confirmed the redeem of the screen's selected reward. */
    open fun onClipOfferConfirmed() {}

    /**
     * The outcome of a redeem: "[reward] redeemed" (or "returned" for an [isUnclip]) when
     * [isSuccess], and [action] runs at once (the screen reloads its rewards); else that it could
     * not be redeemed, with a "Try again" button running [action].
     */
    fun displaySnackBar(
        isSuccess: Boolean,
        rewardsItemUiData: RewardsItemUiData? = null,
        isUnclip: Boolean = false,
        action: () -> Unit
    ) {
        val parent = activity?.findViewById<View>(android.R.id.content) ?: return
        val name = rewardsItemUiData?.name.orEmpty()
        val message = when {
            !isSuccess -> getString(R.string.reward_redeem_failed)
            isUnclip -> getString(R.string.reward_returned, name)
            else -> getString(R.string.reward_redeemed, name)
        }
        CustomSnackbar.make(
            parentView = parent,
            spannableString = message,
            type = if (isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR,
            button1Title = if (isSuccess) null else getString(R.string.try_again),
            button1Listener = if (isSuccess) null else View.OnClickListener { action() }
        )?.show()
        if (isSuccess) action()
    }
}
