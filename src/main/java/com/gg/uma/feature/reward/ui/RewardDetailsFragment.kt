package com.gg.uma.feature.reward.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentRewardsDetailBinding

/**
 * The details sheet of a reward (its [RewardsItemUiData][com.gg.uma.feature.reward.uimodel.RewardsItemUiData]
 * under "data_model" in the arguments), opened over the rewards screens. When it goes away it
 * tells the screen through [rewardsDetailDismissAction], which then refreshes its rewards.
 */
class RewardDetailsFragment : BottomSheetDialogFragment() {

    private var binding: FragmentRewardsDetailBinding? = null
    private val _rewardsDetailDismissAction = SingleLiveEvent<Void>()

    /** Fires each time the sheet is dismissed. */
    val rewardsDetailDismissAction: LiveData<Void>
        get() = _rewardsDetailDismissAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = FragmentRewardsDetailBinding.inflate(inflater, container, false)
        sheetBinding.lifecycleOwner = viewLifecycleOwner
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _rewardsDetailDismissAction.value = null
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun getInstance(): RewardDetailsFragment = RewardDetailsFragment()
    }
}
