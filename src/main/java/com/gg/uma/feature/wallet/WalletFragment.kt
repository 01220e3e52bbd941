package com.gg.uma.feature.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.wallet.ui.MemberQrCodeBottomSheet
import com.dornerel.mcommerce.android.R

/**
 * The wallet tab of the member hub: the member's card with its number (the club card the sign-in
 * token carries); a tap on the card shows its QR code ([MemberQrCodeBottomSheet]).
 */
class WalletFragment : BaseFragment(R.layout.fragment_wallet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.member_card_view).setOnClickListener { showMemberQrCode() }
        reloadWalletDataAndUI()
    }

    /** Shows the member's card again (the member screen calls it when the wallet tab is shown again). */
    fun reloadWalletDataAndUI() {
        view?.findViewById<TextView>(R.id.tv_member_card_number)?.text = clubCardNumber
    }

    private val clubCardNumber: String
        get() = UMASystemPreference.getInstance(requireContext()).getString(PrefConstants.CUSTOMER_CLUB_CARD) ?: ""

    private fun showMemberQrCode() {
        MemberQrCodeBottomSheet().apply {
            arguments = bundleOf("qr_image_bitmap_data" to clubCardNumber)
        }.show(childFragmentManager, "MemberQrCodeBottomSheet")
    }
}
