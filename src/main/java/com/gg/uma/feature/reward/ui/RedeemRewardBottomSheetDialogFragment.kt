package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.RewardsRedeemBottomSheetDialogLayoutBinding

/**
 * Asks the member to confirm the redeem of a reward that cannot be given back once used
 * ([selectedQuantity] of it): the confirm button fires [clipConfirmedCallback] and closes the
 * sheet; cancel only closes it.
 */
class RedeemRewardBottomSheetDialogFragment(private val selectedQuantity: Int = 1) : BottomSheetDialogFragment() {

    private var binding: RewardsRedeemBottomSheetDialogLayoutBinding? = null
    private val _clipConfirmedCallback = SingleLiveEvent<Boolean>()

    /** Fires when the member confirms the redeem. */
    val clipConfirmedCallback: LiveData<Boolean>
        get() = _clipConfirmedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = RewardsRedeemBottomSheetDialogLayoutBinding.inflate(inflater, container, false)
        sheetBinding.lifecycleOwner = viewLifecycleOwner
        binding = sheetBinding
        val root = sheetBinding.root
        root.findViewById<TextView>(R.id.tv_redeem_title).text =
            resources.getQuantityString(R.plurals.redeem_reward_confirm_title, selectedQuantity, selectedQuantity)
        root.findViewById<View>(R.id.btn_redeem_confirm).setOnClickListener {
            _clipConfirmedCallback.value = true
            dismiss()
        }
        root.findViewById<View>(R.id.btn_redeem_cancel).setOnClickListener { dismiss() }
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
